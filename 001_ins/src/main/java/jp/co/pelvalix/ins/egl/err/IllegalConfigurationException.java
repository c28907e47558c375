/*
 * An ErrorMessageException subtype that only passes its ErrorMessage to the parent constructor.
 */
package jp.co.pelvalix.ins.egl.err;

public class IllegalConfigurationException extends ErrorMessageException {
	public IllegalConfigurationException(ErrorMessage errorMessage) {
		super(errorMessage);
	}
}
