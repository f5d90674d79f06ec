/*
 * Each field holds a different value depending on kind. Kind 0 is built by BoxMeasurePolicy2 with
 * placeables, children, the measure scope, width and height refs, and the policy itself; it places
 * each child at the box size and alignment. Any other kind handles a proposed TextInputValue. It
 * drops text longer than the limit and clears a shown error once the validation status is valid.
 * It then filters the text by InputType and stores the result in the MutableState. Finally it
 * reports the text through the callback.
 */
package unnamed

import com.calnelin.app.components.InputType
import java.io.Serializable
import java.text.NumberFormat
import kotlin.jvm.internal.Ref

// Kind 0 places the children of a box; kind 1 filters and formats typed text.
class InputOrPlaceLambda(
    @JvmField val placeablesOrMaxLength: Serializable?,
    @JvmField val childrenOrValidation: Any?,
    @JvmField val scopeOrInputType: Any?,
    @JvmField val widthOrFormat: Serializable?,
    @JvmField val heightOrCallback: Any?,
    @JvmField val policyOrState: Any?,
    @JvmField val kind: Int
) : Func1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = arg as PlaceScope
                val placeables = placeablesOrMaxLength as Array<Placeable?>
                // i and childIndex advance together, so placeables[i] stays paired with
                // children[i]. Every slot was filled during measuring, so the non-null cast holds
                // for arrays built there. The width and height refs are read while placing.
                var i = 0
                val len = placeables.size
                var childIndex = 0
                while (i < len) {
                    BoxPlacement.placeChild(
                        scope,
                        placeables[i] as Placeable,
                        (childrenOrValidation as List<MeasurableChild>)[childIndex],
                        (scopeOrInputType as MeasureContext).layoutDirection,
                        (widthOrFormat as Ref.IntRef).element,
                        (heightOrCallback as Ref.IntRef).element,
                        (policyOrState as BoxMeasurePolicy2).alignment
                    )
                    i = i + 1
                    childIndex = childIndex + 1
                }
                return Unit
            }

            else -> {
                val proposedValue = arg as TextInputValue
                val annotated = proposedValue.annotated
                // A null maxLength means no limit. Over-long input is ignored: the state and
                // callback are left alone, so the field keeps its previous text. With a limit of
                // 5, "123456" is dropped.
                val maxLength = placeablesOrMaxLength as Int?
                if (maxLength == null || annotated.text.length <= maxLength) {
                    // The error flag and message are cleared only when the status is ValidStatus;
                    // any other status leaves them as they are.
                    val validation = childrenOrValidation as ValidationState?
                    if (validation != null && validation.status() is ValidStatus) {
                        (validation.showError as SnapshotState<Boolean>).value = false
                        (validation.errorMessage as SnapshotState<Any?>).value = null
                    }
                    val text = annotated.text
                    val inputType = scopeOrInputType as InputType
                    val onResult = heightOrCallback as Func1
                    val previousState = policyOrState as MutableState<TextInputValue>
                    // Ordinal 0 accepts decimal numbers, 1 accepts digits only and 2 accepts text
                    // unchanged. Any other ordinal throws NoWhenBranchMatchedException.
                    when (inputType.ordinal) {
                        0 -> {
                            // Only digits and dots are kept, so "1,2a.5" becomes "12.5".
                            val cleaned = buildString {
                                for (c in text) {
                                    if (Character.isDigit(c) || c == '.') {
                                        append(c)
                                    }
                                }
                            }
                            // For example, previous "3.1" and proposed "3.1." give "3.1". Proposed
                            // ".5" falls back to the previous cleaned text.
                            val accepted = run {
                                val dotCount =
                                    cleaned.count { it == '.' }
                                when {
                                    dotCount > 1 -> {
                                        // Fall back to the previous text, or to empty if that is invalid too
                                        val oldText = previousState.value.annotated
                                            .text
                                        val oldClean = buildString {
                                            for (c in oldText) {
                                                if (Character.isDigit(c) || c == '.') {
                                                    append(c)
                                                }
                                            }
                                        }
                                        if (oldClean.count { it == '.' } > 1
                                            || StringSplitter.startsWithChar(oldClean, '.')
                                        ) ""
                                        else oldClean
                                    }

                                    StringSplitter.startsWithChar(cleaned, '.') -> {
                                        // Fall back to the previous text, or to empty if that is invalid too
                                        val oldText = previousState.value.annotated
                                            .text
                                        val oldClean = buildString {
                                            for (c in oldText) {
                                                if (Character.isDigit(c) || c == '.') {
                                                    append(c)
                                                }
                                            }
                                        }
                                        if (oldClean.count { it == '.' } > 1
                                            || StringSplitter.startsWithChar(oldClean, '.')
                                        ) ""
                                        else oldClean
                                    }

                                    else -> cleaned
                                }
                            }
                            val value = NumberParsing.toDoubleOrNull(accepted)
                            val format = widthOrFormat as NumberFormat
                            val formattedText = when {
                                accepted.isEmpty() -> ""
                                // A trailing dot is added back after formatting so a decimal can
                                // still be typed. For "1234." the formatted 1234.0 is followed by
                                // ".". Text that does not parse is kept as accepted.
                                StringSplitter.endsWithChar(accepted, '.') ->
                                    value
                                        ?.let { "${format.format(it.toDouble())}." }
                                        ?: accepted

                                else ->
                                    value
                                        ?.let { format.format(it.toDouble()) }
                                        ?: accepted
                            }

                            // The cursor is placed at the end of the formatted text, or at zero
                            // when the text is empty.
                            val newSelection = if (formattedText.isNotEmpty()) {
                                TextRanges.range(formattedText.length, formattedText.length)
                            } else {
                                TextRangeConstants.zero
                            }

                            // The state holds the formatted text, but the callback receives the
                            // unformatted accepted text, without grouping.
                            previousState.value = proposedValue.copy(formattedText, newSelection)
                            onResult.invoke(accepted)
                        }

                        1 -> {
                            // The upper 32 bits of the packed selection are taken as the cursor
                            // start.
                            val cursorStart = (proposedValue.selection shr 32).toInt()
                            val filteredText = buildString {
                                for (c in text) {
                                    if (Character.isDigit(c)) {
                                        append(c)
                                    }
                                }
                            }
                            val prefix = StringSplitter.takeFirst(cursorStart, text)
                            // Calculate new cursor position in filtered text
                            val oldDigits =
                                prefix.count { Character.isDigit(it) }
                            val newPos = Ranges.coerceIn(oldDigits, 0, filteredText.length)

                            previousState.value = proposedValue.copy(
                                filteredText,
                                TextRanges.range(newPos, newPos)
                            )
                            onResult.invoke(filteredText)
                        }

                        2 -> {
                            // The proposed value is stored as is, including its selection.
                            previousState.value = proposedValue
                            onResult.invoke(annotated.text)
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
        }
    }
}
