/*
 * Entity subclass with no members of its own beyond the generated _EOCodeExer base.
 */
package org.zalmerix.kaki.common.metier.jefy_marches;

public class EOCodeExer
		extends
			_EOCodeExer {

}
