package unnamed

/**
 * One row of the account screen's menu: its title and what a tap on it does.
 */
data class MenuItem(val title: String, val onClick: () -> Unit)
