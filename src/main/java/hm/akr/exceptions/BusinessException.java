/*
 * Checked exception; tests expect createQuotation to throw it for unknown customers.
 */
package hm.akr.exceptions;

public class BusinessException extends Exception {

	private static final long serialVersionUID = 1L;
}
