/*
 * Lets app.map code use base.BaseBindingFragment under the same name.
 */
package app.map

typealias BaseBindingFragment<T> = base.BaseBindingFragment<T>
