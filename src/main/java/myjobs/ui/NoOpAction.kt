package myjobs.ui

/**
 * No-op `() -> Unit`.
 */
private val NoOpAction: () -> Unit = {}
