package app.account.menu

/**
 * An action and the callback that receives its result; ViewClickHandler's kind 6 runs it on click.
 */
class ActionHolder(val callback: (Any?) -> Any?, val action: () -> Any?)
