/*
 * Runs one of many unrelated single-argument callbacks, picked by kind. The callbacks cover:
 * checking parameter counts before wrapping functions, setting semantics properties, formatting
 * ranges and preference entries as text, looking up navigation destinations, configuring
 * NavOptionsSpec, building transitions, and reading composition locals. Each branch casts arg to
 * the type it expects, so an argument of the wrong type throws ClassCastException. Any kind above
 * 28 falls through to the composition-local branch.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.material3.SheetValue

// One callback class shared by many call sites; `kind` selects the behaviour.
class FunctionDispatch(
    @JvmField val kind: Int
) : Func1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val args = arg as List<*>
                // A count other than 1 is passed to ExceptionUtils.throwFormatted, with the count
                // filling %d. The single element is then cast to Func1 and wrapped.
                if (args.size != 1) {
                    ExceptionUtils.throwFormatted(
                        "IsNotNull function should have exactly 1 params, but %d were given.",
                        args.size
                    )
                }
                val lambda = args[0] as Func1
                return PredicateFunction(lambda, 1)
            }

            1 -> {
                // Only the cast happens here: a non-Long argument throws, and anything else yields
                // Unit.
                arg as Long
                return Unit
            }

            2 -> {
                val args = arg as List<*>
                // For example, 4 params pass and are handed to ListBackedFunction(13, args), while
                // 3 params are reported with the count.
                if (args.size % 2 != 0) {
                    ExceptionUtils.throwFormatted(
                        "Function should have even number of params, but %d were given.",
                        args.size
                    )
                }
                return ListBackedFunction(13, args)
            }

            3 -> {
                val sheetValue = arg as SheetValue
                // Any SheetValue yields true; the cast still rejects other types.
                return true
            }

            4 -> {
                androidx.compose.ui.semantics.f.h(arg as SemanticsReceiver)
                return Unit
            }

            5 -> {
                val receiver = arg as SemanticsReceiver
                receiver.set(androidx.compose.ui.semantics.d.x, Unit)
                return Unit
            }

            6 -> {
                val bounds = arg as RangeBounds
                // The range is shown half-open, so start 2 and end 5 give "[2, 5)".
                return "[${bounds.start}, ${bounds.end})"
            }

            7 -> {
                val entry = arg as Map.Entry<PreferenceKey<*>, Any?>
                val value = entry.value
                // ByteArray values are joined with ", " because toString on an array does not show
                // its contents. Each line is indented by two spaces, so key count with value 3
                // gives "  count = 3".
                val valueStr = if (value is ByteArray) ArrayUtils.joinToString(
                    value, ", ", null, 56
                ) else entry.value.toString()
                return "  ${entry.key.name} = $valueStr"
            }

            8 -> {
                val extras = arg as ExtraValues
                return HandleBackedModel(StateHandles.create(extras))
            }

            9 -> {
                val context = arg as Context
                // Only one level of wrapping is removed. A Context that is not a ContextWrapper
                // gives null.
                return if (context is ContextWrapper) {
                    context.getBaseContext()
                } else {
                    null
                }
            }

            10 -> {
                // The parent graph, when this destination is its start destination
                val destination = arg as Destination
                val parent = destination.parent
                // For example, if the parent's start id is 7 and this destination's id is 7, the
                // parent is returned; any other id gives null. Kinds 10 and 11 behave identically.
                return if (parent != null && parent.nodes.startDestinationId == destination.core.id) parent else null
            }

            11 -> {
                // The parent graph, when this destination is its start destination
                val destination = arg as Destination
                val parent = destination.parent
                return if (parent != null && parent.nodes.startDestinationId == destination.core.id) parent else null
            }

            12 -> {
                val destination = arg as Destination
                return destination.core.id
            }

            13 -> {
                val options = arg as NavOptionsSpec
                options.restoreState = true
                return Unit
            }

            14 -> {
                val extras = arg as ExtraValues
                // The extras are only cast, and each call returns a new DefaultModel.
                return DefaultModel()
            }

            // Gives null for a destination without a parent, as the null check in kind 10 allows.
            15 -> return (arg as Destination).parent
            16 -> {
                // Start destination of a graph
                val destination = arg as Destination
                // A destination that is not a DestinationGraph has no start destination here, so
                // the result is null.
                return if (destination is DestinationGraph) {
                    val nodes = destination.nodes
                    nodes.findNode(nodes.startDestinationId)
                } else {
                    null
                }
            }

            17, 20 -> {
                // Kinds 17 and 20 declare a non-null boolean argument defaulting to false. Kinds
                // 18 and 19 declare a nullable string defaulting to null.
                val argument = (arg as SemanticsBuilder).argument
                argument.type = ArgTypes.boolType
                argument.defaultValue = false
                argument.mergePropertyHint = true
                return Unit
            }

            18, 19 -> {
                val argument = (arg as SemanticsBuilder).argument
                argument.type = ArgTypes.stringType
                argument.nullable = true
                argument.defaultValue = null
                argument.mergePropertyHint = true
                return Unit
            }

            21 -> {
                val options = arg as NavOptionsSpec
                // The route is set first and then the id is set to -1. Because inclusive is true,
                // the Language Selection entry is popped as well. singleTop is set too.
                options.popUpTo("Language Selection")
                options.setPopUpToId(-1)
                options.inclusive = true
                options.saveState = false
                options.singleTop = true
                return Unit
            }

            22 -> {
                val options = arg as NavOptionsSpec
                // Same pop as kind 21 but up to Sign In, and singleTop is not set.
                options.popUpTo("Sign In")
                options.setPopUpToId(-1)
                options.inclusive = true
                options.saveState = false
                return Unit
            }

            23 -> {
                val scope = arg as TransitionScope
                // Kinds 23 and 25 both start from a tween spec with 700 and 6. Kind 23 passes it
                // to i.b and kind 25 passes it to i.c. The scope is only cast.
                return androidx.compose.animation.i.b(ModifierSize.tweenSpec(700, 6, null), 2)
            }

            24 -> {
                val entry = (arg as TransitionScope).state() as NavBackStackEntry
                val destination = entry.destination as ComposeDestination
                // The hierarchy is walked, but no transition is taken from it
                for (node in DestinationHierarchy.of(destination)) {
                }
                return null
            }

            25 -> {
                val scope = arg as TransitionScope
                return androidx.compose.animation.i.c(ModifierSize.tweenSpec(700, 6, null), 2)
            }

            26 -> {
                val navBackStackEntry = arg as NavBackStackEntry
                // Returns the back stack entry's own id, not the id of its destination.
                return navBackStackEntry.id
            }

            27 -> {
                val options = arg as NavOptionsSpec
                options.singleTop = true
                return Unit
            }

            28 -> {
                val action = (arg as ActionHolder).action
                // A null action is skipped, and the result is Unit either way.
                action?.invoke()
                return Unit
            }

            else -> {
                // Reads three composition locals. A missing pair gives null even when a context is
                // present, while a null resolver is passed through into ContextBundle.
                val composition = arg as CompositionContext
                val context = ModifierSize.readLocal(composition, androidx.compose.ui.platform.e.b) as Context
                val resolver = ModifierSize.readLocal(composition, androidx.compose.ui.platform.k.h) as ResolverScope?
                val pair = ModifierSize.readLocal(composition, ProviderPairLocal.local) as ProviderPair?
                return if (pair != null) {
                    ContextBundle(context, resolver, pair.first, pair.second)
                } else {
                    null
                }
            }
        }
    }
}
