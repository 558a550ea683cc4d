package ads.events

/**
 * A wrapper that is used to represent states in loading an Ad.
 */
sealed interface AdState {
    /**
     * Lowercase text form of the state: loading, ready or fail.
     */
    val status: String

    /**
     * Denote that load is in-progress
     */
    object Loading: AdState {
        override val status: String = "loading"
    }

    data class Ready(val ad: Any): AdState {
        override val status: String = "ready"

        /**
         * Not a constructor parameter, so it takes no part in data class equality, hashCode or
         * copy; a copy gets a fresh time.
         */
        private var timestamp: Long? = System.currentTimeMillis()

        /**
         * Returns the creation time on the first call only; later calls return null.
         */
        fun consumeTimestamp(): Long? {
            val value = timestamp
            // Clearing after the first read makes the timestamp readable once per instance.
            if (value != null) {
                timestamp = null
            }
            return value
        }
    }

    data class Failed(val throwable: Throwable): AdState {
        override val status: String = "fail"
    }
}
