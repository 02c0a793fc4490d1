package com.fenlerel.app.res.pojos;

import java.io.Serializable;

/**
 * Standalone response without the shared error and success message fields.
 */
public class GetStoreVisitUrlRes implements Serializable {

	public String url; //Url to open for hitting store
	public boolean appEnabled; //If the store is available on app
	public boolean openExternal; //If the store need to be launched in browser or not
}
