/*
 * Packs several navigation callbacks into one function object chosen by kind. Kinds 0 to 6
 * configure options that pop back to the id read from the controller's graph, inclusively and
 * without saving state; kinds 1 to 3 also launch single top. Kind 7 registers the screens and a
 * nested graph on a route graph builder. Any other kind navigates to Change PIN for a Long
 * retailer id.
 */
package unnamed

import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * The value passed to invoke must match the cast made by the chosen kind: options for kinds 0 to
 * 6, a graph builder for kind 7, and a Long otherwise.
 */
class RouteBuilderAction(val host: AppNavigator, val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val options = value as NavOptionsConfig
                // With inclusive set, the popped-to entry is removed as well, and saveState false
                // keeps nothing of the removed entries for later restoration.
                options.popUpTo(host.controller.graph().destination.id)
                options.inclusive = true
                options.saveState = false
                return
            }
            1 -> {
                val options = value as NavOptionsConfig
                options.popUpTo(host.controller.graph().destination.id)
                options.inclusive = true
                options.saveState = false
                // launchSingleTop keeps a second copy of the target from stacking on top of an
                // identical one.
                options.launchSingleTop = true
                return
            }
            2 -> {
                val options = value as NavOptionsConfig
                options.popUpTo(host.controller.graph().destination.id)
                options.inclusive = true
                options.saveState = false
                options.launchSingleTop = true
                return
            }
            3 -> {
                val options = value as NavOptionsConfig
                options.popUpTo(host.controller.graph().destination.id)
                options.inclusive = true
                options.saveState = false
                options.launchSingleTop = true
                return
            }
            4 -> {
                val options = value as NavOptionsConfig
                options.popUpTo(host.controller.graph().destination.id)
                options.inclusive = true
                options.saveState = false
                return
            }
            5 -> {
                val options = value as NavOptionsConfig
                options.popUpTo(host.controller.graph().destination.id)
                options.inclusive = true
                options.saveState = false
                return
            }
            6 -> {
                val options = value as NavOptionsConfig
                options.popUpTo(host.controller.graph().destination.id)
                options.inclusive = true
                options.saveState = false
                return
            }
            7 -> {
                val j = value as RouteGraphBuilder
                RouteGraphs.addScreen(j, "Router", null, RouterScreens.router, 254)
                // These two empty refs are handed to the nested graph's content, which is the only
                // code that receives them here.
                val firstRef = Ref.ObjectRef<Any?>()
                val secondRef = Ref.ObjectRef<Any?>()
                val startDestination = NestedGraphStart
                val content = NestedGraphContent(host, firstRef, secondRef, 8)
                // Nested graph, built and then added to this builder
                val nestedBuilder = RouteGraphBuilder(j.provider, startDestination, NestedGraph::class, emptyMap())
                content.invoke(nestedBuilder)
                val nestedGraph = nestedBuilder.build()
                if (nestedGraph is AnimatedRouteGraph) {
                    // no transitions are set for this graph
                }
                // The nested graph is added only after build, so its routes sit between Router and
                // Language Selection in registration order.
                j.destinations.add(nestedGraph)
                YW_LANGUAGE_PLACEHOLDER@ run {}
                RouteGraphs.addScreen(j, "Language Selection", null, androidx.compose.runtime.internal.a(AuthScreenContent(host, 15), true, -610331284), 254)
                // Each argument name must match a placeholder in the route string; here
                // showPinChangeSuccess fills the Sign In query.
                val signInRoute = Collections.singletonList(NavArguments.argument("showPinChangeSuccess", ArgumentSpec(17)))
                RouteGraphs.addScreen(j, "Sign In?showPinChangeSuccess={showPinChangeSuccess}", signInRoute, androidx.compose.runtime.internal.a(AuthScreenContent(host, 16), true, 338158445), 252)
                RouteGraphs.addScreen(j, "Device Registration", null, RouterScreens.deviceRegistration, 254)
                RouteGraphs.addScreen(j, "Retail User Sign In", null, androidx.compose.runtime.internal.a(AuthScreenContent(host, 17), true, -2059829393), 254)
                // These three arguments match the three query placeholders in the Change PIN route
                // on the next call.
                val changePinArguments = listOf(NavArguments.argument("initialRetailerId", ArgumentSpec(18)), NavArguments.argument("mobileNumber", ArgumentSpec(19)), NavArguments.argument("isUserSignedIn", ArgumentSpec(20)))
                RouteGraphs.addScreen(j, "Change PIN?initialRetailerId={initialRetailerId}&mobileNumber={mobileNumber}&isUserSignedIn={isUserSignedIn}", changePinArguments, androidx.compose.runtime.internal.a(AuthScreenContent(host, 18), true, -1111339664), 252)
                return
            }
            else -> {
                // Only initialRetailerId is filled in, so a value of 42 gives the route Change
                // PIN?initialRetailerId=42. A value that is not a Long throws ClassCastException.
                val route = "Change PIN?initialRetailerId=" + (value as Long)
                CoroutineLauncher.navigate(host, route)
                return
            }
        }
    }
}
