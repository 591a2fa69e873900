/*
 * Declares an empty final class with no fields or methods of its own.
 */
package io.belrenix.pop_app_android.main;

public final class App_ComponentTreeDeps {
}
