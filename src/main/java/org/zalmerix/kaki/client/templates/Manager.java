package org.zalmerix.kaki.client.templates;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.eocontrol.EOEnterpriseObject;
import com.webobjects.eodistribution.client.EODistributedObjectStore;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;

import org.zalmerix.application.client.tools.CktlWaitingFrame;
import org.zalmerix.kaki.client.ApplicationClient;

/**
 * Shared services of the screens: editing context, application, waiting frame and reports.
 */
public class Manager {

	private ApplicationClient app;
	private EOEditingContext edc;
	private CktlWaitingFrame waitingFrame;
	private ProxyEditions proxyEditions = new ProxyEditions();

	public Manager(ApplicationClient app, EOEditingContext edc) {
		this.app = app;
		this.edc = edc;
		waitingFrame = new CktlWaitingFrame("KAKI", "Veuillez patienter ...");
	}

	public ApplicationClient getApp() {
		return app;
	}
	public EOEditingContext getEdc() {
		return edc;
	}
	public CktlWaitingFrame getWaitingFrame() {
		return waitingFrame;
	}
	public ProxyEditions getProxyEditions() {
		return proxyEditions;
	}

	/** The next fetch reads the object again from the server. */
	public void invalider(EOEnterpriseObject object) {
		edc.invalidateObjectsWithGlobalIDs(new NSArray(edc.globalIDForObject(object)));
	}

	/** Reports: the named server method answers {data: pdf} or {message: text}. */
	public class ProxyEditions {
		public NSDictionary imprimer(String methode, NSDictionary parametres) {
			return (NSDictionary) ((EODistributedObjectStore) edc.parentObjectStore()).invokeRemoteMethodWithKeyPath(edc, "session", methode,
					new Class[] {NSDictionary.class}, new Object[] {parametres}, false);
		}
	}
}
