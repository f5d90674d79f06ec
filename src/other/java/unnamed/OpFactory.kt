/*
 * Maps an integer id to one fixed behavior behind a single-argument function call. The companion
 * shares preset instances for ids 0 to 3, and other ids come from constructing OpFactory directly.
 * Most ids above 3 expect a List of Function1 values of a fixed size and wrap them in
 * FunctionBinaryOp or FunctionUnaryOp tagged with an operation code. Ids 14, 15 and 20 instead
 * hand the raw list to ListOperator. The id is immutable, so each instance always takes the same
 * branch.
 */
package unnamed

class OpFactory(val id: Int) : (Any?) -> Any? {

    companion object {
        /**
         * Preset for id 0: invoke requires a Number and returns null.
         */
        val INT_NOOP_A: OpFactory = OpFactory(0)
        /**
         * Preset for id 1, which behaves exactly like id 0.
         */
        val INT_NOOP_B: OpFactory = OpFactory(1)
        /**
         * Preset for id 2: invoke turns false or an Int into a ColorValue.
         */
        val INT_TO_LONG: OpFactory = OpFactory(2)
        /**
         * Preset for id 3: invoke always throws.
         */
        val LIST_UNSUPPORTED: OpFactory = OpFactory(3)
    }

    /**
     * Every arity-checked branch reports a wrong list size through
     * ComposeUtils.failInternalAssertion and then throws NullPointerException, so no branch
     * continues past a bad count. The Function1<Any, Any> casts check only the Function1 type,
     * because generic arguments are erased, so a mismatched parameter type surfaces later when the
     * function runs. Ids not listed, negatives included, fall to the last branch.
     */
    override fun invoke(p0: Any?): Any? {
        when (id) {
            0 -> {
                // The converted Int is discarded. The branch only fails with ClassCastException on
                // a non-Number, and otherwise returns null.
                val number: Number = p0 as Number
                number.toInt()
                return null
            }

            1 -> {
                // Identical to id 0.
                val number: Number = p0 as Number
                number.toInt()
                return null
            }

            2 -> {
                // false yields a ColorValue holding DEFAULT_VALUE. Any other argument must be an
                // Int, which ColorConversions.fromInt packs; anything else fails the cast.
                if (p0 == false) {
                    val defaultValue: Long = ColorValue.DEFAULT_VALUE
                    val defaultColor: ColorValue = ColorValue(defaultValue)
                    return defaultColor
                }
                val argb: Int = p0 as Int
                val packed: Long = ColorConversions.fromInt(argb)
                val color: ColorValue = ColorValue(packed)
                return color
            }

            3 -> {
                // The list cast runs first, so a non-List argument fails with ClassCastException
                // before NotImplementedError is reached.
                val params: List<*> = p0 as List<*>
                throw NotImplementedError("An operation is not implemented.")
            }

            4 -> {
                // Binary code 0, with params[0] as the first operand and params[1] as the second.
                // Binary codes 0 to 14 rise with id across the binary branches.
                val params: List<*> = p0 as List<*>
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val first: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val second: Function1<Any, Any> = params[1] as Function1<Any, Any>
                val result: Any? = FunctionBinaryOp(first, second, 0)
                return result
            }

            5 -> {
                // Unary code 0. Unary codes 0 to 6 also rise with id and end at the fallback
                // branch.
                val params: List<*> = p0 as List<*>
                if (params.size != 1) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 1 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val operand: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val result: FunctionUnaryOp = FunctionUnaryOp(operand, 0)
                return result
            }

            6 -> {
                val params: List<*> = p0 as List<*>
                // Binary code 1, the second binary branch.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val first: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val second: Function1<Any, Any> = params[1] as Function1<Any, Any>
                val result: Any? = FunctionBinaryOp(first, second, 1)
                return result
            }

            7 -> {
                val params: List<*> = p0 as List<*>
                // Unary code 1.
                if (params.size != 1) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 1 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val operand: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val result: FunctionUnaryOp = FunctionUnaryOp(operand, 1)
                return result
            }

            8 -> {
                val params: List<*> = p0 as List<*>
                // Binary code 2.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val first: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val second: Function1<Any, Any> = params[1] as Function1<Any, Any>
                val result: Any? = FunctionBinaryOp(first, second, 2)
                return result
            }

            9 -> {
                val params: List<*> = p0 as List<*>
                // Unary code 2.
                if (params.size != 1) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 1 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val operand: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val result: FunctionUnaryOp = FunctionUnaryOp(operand, 2)
                return result
            }

            10 -> {
                val params: List<*> = p0 as List<*>
                // Binary code 3. Ids 10 and 11 are adjacent binary branches, so they take
                // consecutive codes 3 and 4.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val first: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val second: Function1<Any, Any> = params[1] as Function1<Any, Any>
                val result: Any? = FunctionBinaryOp(first, second, 3)
                return result
            }

            11 -> {
                val params: List<*> = p0 as List<*>
                // Binary code 4.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val first: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val second: Function1<Any, Any> = params[1] as Function1<Any, Any>
                val result: Any? = FunctionBinaryOp(first, second, 4)
                return result
            }

            12 -> {
                val params: List<*> = p0 as List<*>
                // Unary code 3.
                if (params.size != 1) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 1 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val operand: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val result: FunctionUnaryOp = FunctionUnaryOp(operand, 3)
                return result
            }

            13 -> {
                val params: List<*> = p0 as List<*>
                // Binary code 5, the last binary code before the two ListOperator branches.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val first: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val second: Function1<Any, Any> = params[1] as Function1<Any, Any>
                val result: Any? = FunctionBinaryOp(first, second, 5)
                return result
            }

            14 -> {
                val params: List<*> = p0 as List<*>
                // Unlike the function branches, the two elements are passed to ListOperator
                // untyped with code 0, so their types are not checked here.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val result: ListOperator = ListOperator(0, params)
                return result
            }

            15 -> {
                val params: List<*> = p0 as List<*>
                // ListOperator code 1, under the same two-element rule.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val result: ListOperator = ListOperator(1, params)
                return result
            }

            16 -> {
                val params: List<*> = p0 as List<*>
                // Binary code 6. Ids 16, 17 and 18 take codes 6, 7 and 8 in a row.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val first: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val second: Function1<Any, Any> = params[1] as Function1<Any, Any>
                val result: Any? = FunctionBinaryOp(first, second, 6)
                return result
            }

            17 -> {
                val params: List<*> = p0 as List<*>
                // Binary code 7.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val first: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val second: Function1<Any, Any> = params[1] as Function1<Any, Any>
                val result: Any? = FunctionBinaryOp(first, second, 7)
                return result
            }

            18 -> {
                val params: List<*> = p0 as List<*>
                // Binary code 8.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val first: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val second: Function1<Any, Any> = params[1] as Function1<Any, Any>
                val result: Any? = FunctionBinaryOp(first, second, 8)
                return result
            }

            19 -> {
                val params: List<*> = p0 as List<*>
                // Unary code 4.
                if (params.size != 1) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 1 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val operand: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val result: FunctionUnaryOp = FunctionUnaryOp(operand, 4)
                return result
            }

            20 -> {
                val params: List<*> = p0 as List<*>
                OperatorRegistry.DEFAULT
                // This branch has no size check: a list of any length, including an empty one,
                // goes to the single-argument ListOperator constructor.
                val result: ListOperator = ListOperator(params)
                return result
            }

            21 -> {
                val params: List<*> = p0 as List<*>
                // Binary code 9. Ids 21 through 26 take the remaining binary codes 9 to 14.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val first: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val second: Function1<Any, Any> = params[1] as Function1<Any, Any>
                val result: Any? = FunctionBinaryOp(first, second, 9)
                return result
            }

            22 -> {
                val params: List<*> = p0 as List<*>
                // Binary code 10.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val first: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val second: Function1<Any, Any> = params[1] as Function1<Any, Any>
                val result: Any? = FunctionBinaryOp(first, second, 10)
                return result
            }

            23 -> {
                val params: List<*> = p0 as List<*>
                // Binary code 11.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val first: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val second: Function1<Any, Any> = params[1] as Function1<Any, Any>
                val result: Any? = FunctionBinaryOp(first, second, 11)
                return result
            }

            24 -> {
                val params: List<*> = p0 as List<*>
                // Binary code 12.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val first: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val second: Function1<Any, Any> = params[1] as Function1<Any, Any>
                val result: Any? = FunctionBinaryOp(first, second, 12)
                return result
            }

            25 -> {
                val params: List<*> = p0 as List<*>
                // Binary code 13.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val first: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val second: Function1<Any, Any> = params[1] as Function1<Any, Any>
                val result: Any? = FunctionBinaryOp(first, second, 13)
                return result
            }

            26 -> {
                val params: List<*> = p0 as List<*>
                // Binary code 14, the highest binary code.
                if (params.size != 2) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 2 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val first: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val second: Function1<Any, Any> = params[1] as Function1<Any, Any>
                val result: Any? = FunctionBinaryOp(first, second, 14)
                return result
            }

            27 -> {
                val params: List<*> = p0 as List<*>
                // Unary code 5, the last explicitly listed id.
                if (params.size != 1) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 1 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val operand: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val result: FunctionUnaryOp = FunctionUnaryOp(operand, 5)
                return result
            }

            else -> {
                // Fallback for id 28, every higher id and any negative id, building unary code 6.
                val params: List<*> = p0 as List<*>

                if (params.size != 1) {
                    ComposeUtils.failInternalAssertion("Function should have exactly 1 params, but %d were given.", params.size)
                    throw NullPointerException()
                }
                val operand: Function1<Any, Any> = params[0] as Function1<Any, Any>
                val result: FunctionUnaryOp = FunctionUnaryOp(operand, 6)
                return result
            }
        }
    }
}
