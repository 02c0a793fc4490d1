/*
 * Serializable base for server responses, carrying optional error and success message text.
 */
package com.fenlerel.app.res.pojos;

import java.io.Serializable;

public abstract class AbstractResPojo implements Serializable {

	public String errorMessage;
	public String errorCode;
	public String successMessage;
}
