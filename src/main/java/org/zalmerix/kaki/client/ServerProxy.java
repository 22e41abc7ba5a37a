/*
 * Client-side gateway that runs server session methods by name through the WebObjects distributed
 * object store, covering payroll synchronisation, liquidation, bordereau, reversement,
 * expense-deletion and budget-availability operations. Every call casts the editing context's
 * parent object store to EODistributedObjectStore and invokes a method name on the "session" key
 * path, with parallel arrays of argument classes and values. Most operations send one NSDictionary
 * and get back a String, often through a private helper that logs the call to stderr first. A few
 * build the dictionary themselves from an agent or budget objects. Error handling differs by
 * method: some return a default, some print and rethrow, and the rest let failures reach the
 * caller.
 */
package org.zalmerix.kaki.client;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eodistribution.client.EODistributedObjectStore;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import java.math.BigDecimal;

import org.zalmerix.application.client.ServerProxyCocktail;
import org.zalmerix.kaki.common.metier.jefy_admin.EOConvention;
import org.zalmerix.kaki.common.metier.jefy_admin.EOExercice;
import org.zalmerix.kaki.common.metier.jefy_admin.EOOrgan;
import org.zalmerix.kaki.common.metier.jefy_admin.EOTypeCredit;
import org.zalmerix.kaki.common.metier.jefy_paf.EOPafAgent;
import org.zalmerix.kaki.common.utilities.StringCtrl;

/**
 * Regroupement des appels aux methodes sur le serveur.
 */
public class ServerProxy extends ServerProxyCocktail
{

	// definitions des methode cote serveur
	private static final String CLIENT_SIDE_REQUEST_SYNCHRONISER_INDIVIDUS 	= "clientSideRequestSynchroniserIndividus";
	/**
	 * Each constant is the exact name of a remote session method; the server resolves the call by
	 * this string, so a typo only shows up at run time, when the invocation fails.
	 */
	private static final String CLIENT_SIDE_REQUEST_MAJ_LBUDS_GESTION 		= "clientSideRequestMajLbudsGestion";
	private static final String CLIENT_SIDE_REQUEST_SYNCHRONISER_CODES_GESTION = "clientSideRequestSynchroniserCodesGestion";
	private static final String CLIENT_SIDE_REQUEST_SYNCHRONISER_KX_ELEMENTS 	= "clientSideRequestSynchroniserKxElements";
	private static final String CLIENT_SIDE_REQUEST_CLEAN_BASE_PAF 				= "clientSideRequestCleanBasePaf";
	private static final String CLIENT_SIDE_REQUEST_CONTROLE_ELEMENTS 			= "clientSideRequestControleElements";
	private static final String CLIENT_SIDE_REQUEST_MSG_TO_SERVER 				= "clientSideRequestMsgToServer";
	private static final String CLIENT_SIDE_REQUEST_SYNCHRO_KX_GESTION 			= "clientSideRequestSynchroKxGestion";

	/**
	 * Key path followed from the distributed context to the object that owns the remote methods;
	 * every invocation in this class targets it.
	 */
	private static final String SESSION_STR = "session";


	/**
	 * Sends a free-text message with a single String argument and reports success as a boolean. A
	 * normal return gives true. On failure the stack trace is printed, and the exception still
	 * counts as sent when "java.io.IOException" appears, ignoring case, in either its message or
	 * its class name. This lets a wrapped IOException whose text names it pass as well. Any other
	 * failure gives false, so this method never throws.
	 */
	public static boolean clientSideRequestMsgToServer (final EOEditingContext ec, final String msg)
	{
		try
		{

			((EODistributedObjectStore)ec.parentObjectStore())
			.invokeRemoteMethodWithKeyPath(ec, 
					SESSION_STR, 
					CLIENT_SIDE_REQUEST_MSG_TO_SERVER, 
					new Class[] {String.class},
					new Object[] {msg},
					false);
			return true;

		}
		catch (Exception e)
		{
			e.printStackTrace();
			// une IOException est consideree comme un envoi reussi
			if (StringCtrl.containsIgnoreCase(e.getMessage(), "java.io.IOException") ||
					StringCtrl.containsIgnoreCase(e.getClass().toString(), "java.io.IOException"))
				return true;
			else
				return false;
		}
	}

	/**
	 * Shared path for String-returning operations: prints the method name, parameters and context
	 * to stderr, then invokes the method with one NSDictionary argument. The final false means
	 * pending editing-context changes are not pushed to the server before the call. The reply is
	 * cast to String, so a reply of another type fails with a ClassCastException. Nothing is
	 * caught here, so failures reach the caller.
	 */
	private static String callStringMethodeServeur(EOEditingContext edc, String methode, NSDictionary parametres) {
		System.err.println(" Appel methode " + methode + " , PARAMS : " + parametres + ", EDC : " + edc);
		return  (String)((EODistributedObjectStore)edc.parentObjectStore()).invokeRemoteMethodWithKeyPath(edc,
				SESSION_STR, methode,
				new Class[] {NSDictionary.class},
				new Object[] {parametres},
				false);
	}
	
	
	/**
	 * Same logging and invocation as the String helper, for operations whose reply is discarded.
	 */
	private static void callVoidMethodeServeur(EOEditingContext edc, String methode, NSDictionary parametres) {
		System.err.println(" Appel methode " + methode + " , PARAMS : " + parametres + ", EDC : " + edc);
		((EODistributedObjectStore)edc.parentObjectStore()).invokeRemoteMethodWithKeyPath(edc,
				SESSION_STR, methode,
				new Class[] {NSDictionary.class},
				new Object[] {parametres},
				false);
	}
	
	
	/**
	 * Same logging and invocation as the String helper, but the reply is cast to BigDecimal.
	 */
	private static BigDecimal callDecimalMethodeServeur(EOEditingContext edc, String methode, NSDictionary parametres) {
		System.err.println(" Appel methode " + methode + " , PARAMS : " + parametres + ", EDC : " + edc);
		return  (BigDecimal)((EODistributedObjectStore)edc.parentObjectStore()).invokeRemoteMethodWithKeyPath(edc,
				SESSION_STR, methode,
				new Class[] {NSDictionary.class},
				new Object[] {parametres},
				false);
	}
	
	
	/**
	 * Runs the pay-step control, passing the method name as a literal rather than one of the
	 * constants above.
	 */
	public static String controlerEtapes(EOEditingContext edc, NSDictionary parametres)
	{
		return callStringMethodeServeur( edc, "clientSideRequestControleEtapesPaye", parametres);
	}
	
	

	/**
	 * Reads a boolean parameter from the server by key. The reply is cast to Boolean and
	 * auto-unboxed, so a null reply throws a NullPointerException here instead of returning false.
	 */
	public static boolean clientSideRequestGetBooleanParam(final EOEditingContext edc, final String paramKey)
	{
		return (Boolean)((EODistributedObjectStore)edc.parentObjectStore()).invokeRemoteMethodWithKeyPath(edc,
				SESSION_STR, "clientSideRequestGetBooleanParam",
				new Class[] {String.class},
				new Object[] {paramKey},
				false);
	}

	
	/**
	 * Reads a parameter value as a String by key, with no logging. A null reply is returned
	 * unchanged.
	 */
	public static String clientSideRequestGetParam(final EOEditingContext edc, final String paramKey)
	{
		return (String)((EODistributedObjectStore)edc.parentObjectStore()).invokeRemoteMethodWithKeyPath(edc,
				SESSION_STR, "clientSideRequestGetParam",
				new Class[] {String.class},
				new Object[] {paramKey},
				false);
	}
	
	/**
	 * This method and the synchronisation, control and budget-line methods below each forward the
	 * caller's dictionary unchanged through the String helper, so the dictionary's keys must be
	 * the ones the matching server method reads.
	 */
	public static String cleanBasePaf(final EOEditingContext edc, final NSDictionary parametres)
	{
		return callStringMethodeServeur( edc, CLIENT_SIDE_REQUEST_CLEAN_BASE_PAF, parametres);
	}
	
	public static String synchroniserKxGestion(final EOEditingContext edc, final NSDictionary parametres)
	{
		return callStringMethodeServeur( edc, CLIENT_SIDE_REQUEST_SYNCHRO_KX_GESTION, parametres);
	}

	
	public static String clientSideRequestControleElements(final EOEditingContext edc, final NSDictionary parametres)
	{
		return  callStringMethodeServeur( edc, CLIENT_SIDE_REQUEST_CONTROLE_ELEMENTS, parametres);
	}


	public static String synchroniserKxElements(final EOEditingContext edc, final NSDictionary parametres)
	{
		return  callStringMethodeServeur( edc, CLIENT_SIDE_REQUEST_SYNCHRONISER_KX_ELEMENTS, parametres);
	}


	/**
	 * Calls the remote method directly rather than through the helper, so nothing is logged to
	 * stderr. Otherwise the result is the same: the caller's dictionary goes in and a String comes
	 * back.
	 */
	public static String controlerDatas(final EOEditingContext edc, final NSDictionary parametres)
	{
		return (String)((EODistributedObjectStore)edc.parentObjectStore()).invokeRemoteMethodWithKeyPath(edc,
				SESSION_STR, "clientSideRequestControleDatas",
				new Class[] {NSDictionary.class},
				new Object[] {parametres},
				false);
	}

	public static String synchroniserCodesGestion(final EOEditingContext edc, final NSDictionary parametres)
	{
		return  callStringMethodeServeur( edc, CLIENT_SIDE_REQUEST_SYNCHRONISER_CODES_GESTION, parametres);
	}

	public static String synchroniserIndividus(final EOEditingContext edc, final NSDictionary parametres)
	{
		return  callStringMethodeServeur( edc, CLIENT_SIDE_REQUEST_SYNCHRONISER_INDIVIDUS, parametres);
	}

	
	public static String majLbudsGestion(final EOEditingContext edc, final NSDictionary parametres)
	{
		return  callStringMethodeServeur( edc, CLIENT_SIDE_REQUEST_MAJ_LBUDS_GESTION, parametres);
	}
	

	/**
	 * Direct invocation without logging. Returns the server's String reply for the last budget
	 * line matching the given parameters.
	 */
	public static String getLastLigneBudgetaire(final EOEditingContext edc, final NSDictionary parametres)
	{
		return (String)((EODistributedObjectStore)edc.parentObjectStore()).invokeRemoteMethodWithKeyPath(edc,
				SESSION_STR, "clientSideRequestGetLastLigneBudgetaire",
				new Class[] {NSDictionary.class},
				new Object[] {parametres},
				false);
	}

	/**
	 * The catch rethrows the same exception object, so callers receive the original type and stack
	 * trace exactly as if there were no try block.
	 */
	public static String clientSideRequestTransfertKaKx(final EOEditingContext ec, final NSDictionary parametres) throws Exception
	{

		try
		{
			return (String)((EODistributedObjectStore)ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec,
					SESSION_STR,"clientSideRequestTransfertKaKx",
					new Class[] {NSDictionary.class},
					new Object[] {parametres},
					false);


		}
		catch (Exception ex)
		{
			throw ex;
		}
	}

	/**
	 * Same direct-invocation pattern as the KA/KX transfer. The rethrow keeps the original
	 * exception intact.
	 */
	public static String deleteKx(final EOEditingContext edc, final NSDictionary parametres) throws Exception
	{
		try
		{
			return (String)((EODistributedObjectStore)edc.parentObjectStore()).invokeRemoteMethodWithKeyPath(edc,
					SESSION_STR, "clientSideRequestDeleteKx",
					new Class[] {NSDictionary.class},
					new Object[] {parametres},
					false);

		}
		catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Mirror of deleteKx aimed at the "clientSideRequestDeleteKa" session method, with the same
	 * rethrow behaviour.
	 */
	public static String deleteKa(final EOEditingContext edc, final NSDictionary parametres) throws Exception
	{
		try
		{
			return (String)((EODistributedObjectStore)edc.parentObjectStore()).invokeRemoteMethodWithKeyPath(edc,
					SESSION_STR, "clientSideRequestDeleteKa",
					new Class[] {NSDictionary.class},
					new Object[] {parametres},
					false);

		}
		catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Builds its own parameters from the agent rather than taking a dictionary. The agent's
	 * primary-key dictionary comes from the inherited lookup, and its "pageId" entry is sent under
	 * the key "idAgent". Any failure, including a missing key-dictionary entry, is printed and
	 * then rethrown unchanged. The reply is ignored.
	 */
	public static void calculerCumulsBs(final EOEditingContext ec, final EOPafAgent agent) throws Exception
	{
		try
		{

			NSMutableDictionary parametres = new NSMutableDictionary();
			// Reads "pageId" from the agent's key dictionary. The server expects this value as the
			// agent identifier.
			Number id = (Number) ServerProxy.clientSideRequestPrimaryKeyForObject(ec, agent).objectForKey("pageId");
			parametres.setObjectForKey(id, "idAgent");
			((EODistributedObjectStore)ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec,
					SESSION_STR, "clientSideRequestCalculCumulsBs",
					new Class[] {NSDictionary.class},
					new Object[] {parametres},
					false);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Sends the agent's bulletin identifier under the all-lower-case key "idbs". Errors are
	 * printed and rethrown, and the reply is ignored.
	 */
	public static void clientSideRequestMajLbudAutomatique(final EOEditingContext ec, final EOPafAgent agent) throws Exception
	{
		try
		{
			NSMutableDictionary parametres = new NSMutableDictionary();
			parametres.setObjectForKey(agent.idBs(), "idbs");
			((EODistributedObjectStore)ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec,
					SESSION_STR, "clientSideRequestMajLbudAutomatique",
					new Class[] {NSDictionary.class},
					new Object[] {parametres},
					false);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Sends the agent's bulletin identifier under the key "idBs". Errors are printed and then
	 * rethrown unchanged.
	 */
	public static void clientSideRequestSetChargesAPayer(final EOEditingContext ec, final EOPafAgent agent) throws Exception
	{
		try
		{
			NSMutableDictionary parametres = new NSMutableDictionary();
			parametres.setObjectForKey(agent.idBs(), "idBs");
			((EODistributedObjectStore)ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec,
					SESSION_STR, "clientSideRequestSetChargesAPayer",
					new Class[] {NSDictionary.class},
					new Object[] {parametres},
					false);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Same parameter shape as the charges-to-pay call, with the key "idBs", but runs the reversal
	 * ("Extourne") variant on the server.
	 */
	public static void clientSideRequestSetChargesAPayerExtourne(final EOEditingContext ec, final EOPafAgent agent) throws Exception
	{
		try
		{
			NSMutableDictionary parametres = new NSMutableDictionary();
			parametres.setObjectForKey(agent.idBs(), "idBs");
			((EODistributedObjectStore)ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec,
					SESSION_STR, "clientSideRequestSetChargesAPayerExtourne",
					new Class[] {NSDictionary.class},
					new Object[] {parametres},
					false);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}


	/**
	 * The five bordereau methods are separate remote calls named for successive stages: start,
	 * preparation, specific elements, amount check and end. Nothing in this class enforces calling
	 * them in that order or tracks which stage has run.
	 */
	public static String bordereauxDebutTraitement(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestBdxDebutTraitement", parametres);
	}


	public static String bordereauxPreparation(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestBdxPreparation", parametres);
	}


	public static String bordereauxElementsSpecifiques(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestBdxElementsSpecifiques", parametres);
	}


	public static String bordereauxControlerMontants(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestBdxControleMontants" , parametres);
	}

	public static String bordereauxFinTraitement(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestBdxFinTraitement" , parametres);
	}


	/**
	 * The liquidation stage methods from here to the mandate preparation follow the same
	 * one-call-per-stage pattern through the String helper, again with no ordering enforced on the
	 * client.
	 */
	public static String liquidationsDebutTraitement(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestLiqDebutTraitement" , parametres);
	}


	public static String liquidationsPreparation(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestLiqPreparation" , parametres);
	}

	public static String liquidationsElementsSpecifiques(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestLiqElementsSpecifiques" , parametres);
	}

	public static String liquidationsFinTraitement(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestLiqFinTraitement" , parametres);
	}

	public static String clientSideRequestPreparerLiquidations(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestPreparerLiquidations" , parametres);
	}

	public static String clientSideRequestRepreparerDetails(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestRepreparerDetails" , parametres);
	}

	public static String verifierLiquidations(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestVerifierLiquidations" , parametres);
	}

	public static String verifierLiquidationsCr(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestVerifierLiquidationsCr" , parametres);
	}

	public static String controlerMontantsLiquidations(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestLiqControleMontants" , parametres);
	}

	public static String preparerEcritures(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestPreparerEcritures" , parametres);
	}

	public static String preparerPiecesMandats(final EOEditingContext edc, final NSDictionary parametres) {
		return callStringMethodeServeur( edc, "clientSideRequestPreparerPiecesMandats" , parametres);
	}

	/**
	 * These methods declare throws Exception, but their only work is the helper call, so any
	 * failure is whatever the remote invocation raises.
	 */
	public static String clientSideRequestLiquidationControle(final EOEditingContext edc, final NSDictionary parametres)  throws Exception {
		return callStringMethodeServeur( edc, "clientSideRequestLiquidationControle" , parametres);
	}

	public static String clientSideRequestLiquiderPayesUb(final EOEditingContext edc, final NSDictionary parametres)  throws Exception {
		return callStringMethodeServeur( edc, "clientSideRequestLiquiderPayesUb" , parametres);
	}

	public static String clientSideRequestLiquidationFinTraitement(final EOEditingContext edc, final NSDictionary parametres)  throws Exception {
		return callStringMethodeServeur( edc, "clientSideRequestLiquidationFinTraitement" , parametres);
	}

	public static String clientSideRequestGenererOr(final EOEditingContext edc, final NSDictionary parametres)  throws Exception {
		return callStringMethodeServeur( edc, "clientSideRequestGenererOr" , parametres);
	}

	public static String reimputer(final EOEditingContext edc, final NSDictionary parametres)  throws Exception {
		return callStringMethodeServeur( edc, "clientSideRequestReimputer" , parametres);
	}

	public static String clientSideRequestDelReimputation(final EOEditingContext edc, final NSDictionary parametres)  throws Exception {
		return callStringMethodeServeur( edc, "clientSideRequestDelReimputation" , parametres);
	}

	public static String clientSideRequestDelReversementManuel(final EOEditingContext edc, final NSDictionary parametres)  throws Exception {
		return callStringMethodeServeur( edc, "clientSideRequestDelReversementManuel" , parametres);
	}	

	public static String clientSideRequestDelReversementAutomatique(final EOEditingContext edc, final NSDictionary parametres)  throws Exception {
		return callStringMethodeServeur( edc, "clientSideRequestDelReversementAutomatique" , parametres);
	}	

	public static String reimputerElement(final EOEditingContext edc, final NSDictionary parametres)  throws Exception {
		return callStringMethodeServeur( edc, "clientSideRequestReimputerElement" , parametres);
	}

	public static String solderEngagement(final EOEditingContext edc, final NSDictionary parametres)  throws Exception {
		return callStringMethodeServeur( edc, "clientSideRequestSolderEngage" , parametres);
	}

	public static String solderEngagements(final EOEditingContext edc, final NSDictionary parametres)  throws Exception {
		return callStringMethodeServeur( edc, "clientSideRequestSolderEngagements" , parametres);
	}

	/**
	 * Unlike most operations, this one passes two Number arguments instead of a dictionary. The
	 * class array must match the server method's parameter types for the name lookup to succeed.
	 * The reply is discarded.
	 */
	public static void supprimerDepense(final EOEditingContext ec, Number depId, Number utlOrdre) throws Exception {
		 ((EODistributedObjectStore)ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec, 
				SESSION_STR, 
				"clientSideRequestDelDepense",
				new Class[] {Number.class, Number.class},
				new Object[] {depId, utlOrdre},
				false);
	}

	/**
	 * Passes the month code as an Integer and the management code as a String, in that order. It
	 * returns the server's String reply with no logging and no error handling.
	 */
	public static String supprimerDepenses(final EOEditingContext ec, final Integer moisCode, final String gesCode) {

		return (String)((EODistributedObjectStore)ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec, 
					SESSION_STR, 
					"clientSideRequestDelDepenses",
					new Class[] {Integer.class, String.class},
					new Object[] {moisCode, gesCode},
					false);
	}
	
	
	/**
	 * Direct invocation without logging. The caller's dictionary is forwarded and the String reply
	 * is returned as is.
	 */
	public static String traiterReversements(final EOEditingContext ec, NSDictionary parametres) throws Exception {
		return (String)((EODistributedObjectStore)ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec, 
				SESSION_STR, 
				"clientSideRequestTraiterReversements",
				new Class[] {NSDictionary.class},
				new Object[] {parametres},
				false);
	}

	
	/**
	 * Same shape as traiterReversements, aimed at the charges-to-pay ("Cap") variant on the
	 * server.
	 */
	public static String clientSideRequestTraiterReversementsCap(final EOEditingContext ec, NSDictionary parametres) throws Exception {
		return (String)((EODistributedObjectStore)ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec, 
				SESSION_STR, 
				"clientSideRequestTraiterReversementsCap",
				new Class[] {NSDictionary.class},
				new Object[] {parametres},
				false);
	}

	
	/**
	 * On failure the stack trace is printed here and a new plain Exception carrying only the
	 * message is thrown. Callers therefore lose the original exception type and cause.
	 */
	public static void clientSideRequestVerifierChargesExtourne(final EOEditingContext ec, final NSDictionary parametres) throws Exception {
		try {
			((EODistributedObjectStore)ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec, 
					SESSION_STR, 
					"clientSideRequestVerifierChargesExtourne",
					new Class[] {NSDictionary.class},
					new Object[] {parametres},
					false);
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());
		}
	}

	
	/**
	 * Same print-and-rewrap handling as the reversal-charges check. Only the message survives to
	 * the caller.
	 */
	public static void clientSideRequestSupprimerChargesAPayer(final EOEditingContext ec, final NSDictionary parametres) throws Exception {
		try {
			((EODistributedObjectStore)ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec, 
					SESSION_STR, 
					"clientSideRequestSupprimerChargesAPayer",
					new Class[] {NSDictionary.class},
					new Object[] {parametres},
					false);
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * Liquidates reversal charges to pay. Errors are printed and rewrapped as a plain Exception
	 * with the original message.
	 */
	public static void clientSideRequestLiquiderCapExtourne(final EOEditingContext ec, final NSDictionary parametres) throws Exception {
		try {

			((EODistributedObjectStore)ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec, 
					SESSION_STR, 
					"clientSideRequestLiquiderCapExtourne",
					new Class[] {NSDictionary.class},
					new Object[] {parametres},
					false);
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());
		}

	}

	/**
	 * Deletes reversal charges to pay, with the same print-and-rewrap error handling as the
	 * liquidation call above.
	 */
	public static void clientSideRequestSupprimerCapExtourne(final EOEditingContext ec, final NSDictionary parametres) throws Exception {
		try {

			((EODistributedObjectStore)ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec, 
					SESSION_STR, 
					"clientSideRequestSupprimerCapExtourne",
					new Class[] {NSDictionary.class},
					new Object[] {parametres},
					false);
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());
		}
	}


	
	/**
	 * Asks the server for the available budget for a fiscal year, organ and credit type, with an
	 * optional convention. It returns zero without any remote call when a required argument is
	 * missing or the organ is too high in the hierarchy. Any exception is printed and also turned
	 * into zero. As a result, callers cannot tell a failed call from a genuinely empty budget.
	 */
	public static BigDecimal getDisponibleBudgetaire(final EOEditingContext ec, final EOExercice exercice, final EOOrgan organ, final EOTypeCredit typeCredit, final EOConvention convention) { 
		try {

			// The convention is the only argument allowed to be null. If any of the other three is
			// null, the method returns zero at once.
			if (organ == null || exercice == null || typeCredit == null)
				return new BigDecimal(0);
			
			// Organs below level 2 get zero. For example, an organ at level 1 returns 0 and one at
			// level 2 goes on to the server. A null level throws here, and the catch below turns
			// that into zero.
			if (organ.orgNiveau().intValue() < 2)
				return new BigDecimal(0);
			
			// The objects themselves are sent, each keyed by its entity class name as a string.
			// The server side must read these exact keys.
			NSMutableDictionary parametres = new NSMutableDictionary();
			parametres.setObjectForKey(exercice, "EOExercice");
			parametres.setObjectForKey(organ, "EOOrgan");
			parametres.setObjectForKey(typeCredit, "EOTypeCredit");
			// The convention key is added only when one is given, so the server sees no
			// "EOConvention" entry rather than a null value.
			if (convention != null)
				parametres.setObjectForKey(convention, "EOConvention");		

			return (BigDecimal)((EODistributedObjectStore)ec.parentObjectStore()).invokeRemoteMethodWithKeyPath(ec, 
					SESSION_STR, 
					"clientSideRequestGetDisponible",
					new Class[] {NSDictionary.class},
					new Object[] {parametres},
					false);
		}
		catch (Exception e) {
			// Every failure, including a remote error or a reply that is not a BigDecimal, ends
			// here and yields zero after the stack trace is printed.
			e.printStackTrace();
			return new BigDecimal(0);
		}
	}

}
