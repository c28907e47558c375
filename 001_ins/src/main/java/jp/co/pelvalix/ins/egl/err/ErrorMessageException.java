/*
 * Wraps an ErrorMessage in a checked exception whose message text is taken from it, or is null
 * when none is given.
 */
package jp.co.pelvalix.ins.egl.err;

/**
 * 【概要】ErrorMessageを保持して投げられる例外。<br>
 */
public class ErrorMessageException extends Exception {

	private final ErrorMessage errorMessage;

	public ErrorMessageException(ErrorMessage errorMessage) {
		super(null == errorMessage ? null : errorMessage.getMessage());
		this.errorMessage = errorMessage;
	}

	public ErrorMessage getErrorMessage() {
		return errorMessage;
	}
}
