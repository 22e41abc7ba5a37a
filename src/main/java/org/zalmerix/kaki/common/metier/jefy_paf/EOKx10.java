package org.zalmerix.kaki.common.metier.jefy_paf;

/** KX10 record: the body of one payslip, under its KX05 header. */
public class EOKx10 extends _EOKx10 {

	private static final long serialVersionUID = 1L;

}
