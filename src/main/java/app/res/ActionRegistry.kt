/*
 * Keeps a process-wide registry, set up through initialize, holding the application, the two keys
 * and the set of enabled ActionType values. Static helpers reach that set through the volatile
 * instance. Before initialize runs, the queries answer false, while setActionEnabled and enable
 * throw IllegalStateException.
 */
package app.res

import actions.ActionType
import android.app.Application
import java.util.EnumSet

/**
 * Holds the chat state: whether the chat SDK was initialised, its keys and which actions are enabled
 */
class ActionRegistry private constructor(val application: Application, val appKey: String, val accessKey: String) {

    /**
     * Every ActionType starts enabled, so a fresh registry reports CHAT as available.
     */
    private val enabledActions: MutableSet<ActionType> = EnumSet.allOf(ActionType::class.java)

    companion object {
        @Volatile
        private var instance: ActionRegistry? = null

        fun initialize(application: Application, appKey: String, accessKey: String) {
            // Calling initialize again replaces the instance, which resets every action to
            // enabled.
            instance = ActionRegistry(application, appKey, accessKey)
        }

        @JvmStatic
        fun getInstance(): ActionRegistry? = instance

        @JvmStatic
        fun isInitialized(): Boolean = instance != null

        @JvmStatic
        fun isChatAvailable(): Boolean = isActionEnabled(ActionType.CHAT)

        @JvmStatic
        fun isActionEnabled(type: ActionType): Boolean = instance?.enabledActions?.contains(type) ?: false

        fun setActionEnabled(type: ActionType, enabled: Boolean) {
            val registry = instance ?: throw IllegalStateException("chat is not initialised")
            if (enabled) registry.enabledActions.add(type) else registry.enabledActions.remove(type)
        }

        @JvmStatic
        fun enable(type: ActionType, enabled: Boolean) = setActionEnabled(type, enabled)
    }
}
