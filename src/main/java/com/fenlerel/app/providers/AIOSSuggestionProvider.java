/*
 * Records recent search queries, queries only, for search suggestions under authority
 * com.fenlerel.app.MySuggestionProvider.
 */
package com.fenlerel.app.providers;

import android.content.SearchRecentSuggestionsProvider;

public class AIOSSuggestionProvider extends SearchRecentSuggestionsProvider {

	public AIOSSuggestionProvider() {
		setupSuggestions("com.fenlerel.app.MySuggestionProvider", DATABASE_MODE_QUERIES);
	}
}
