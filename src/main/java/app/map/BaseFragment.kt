/*
 * Lets app.map code use base.BaseFragment under the same name.
 */
package app.map

typealias BaseFragment<T> = base.BaseFragment<T>
