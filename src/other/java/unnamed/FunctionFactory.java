/*
 * Builds an operator object from a list of argument functions, with the constructor's id choosing
 * the operator and how many arguments it takes. invoke casts its argument to a List and checks the
 * count where the chosen operator has a fixed arity. It then casts the entries to Function1 and
 * wraps them, together with an operator code, in FunctionUnaryOp, FunctionBinaryOp or
 * FunctionTernaryOp. Other ids hand the whole list to ListOperator. Nothing built here is
 * evaluated, and the factory keeps no state between calls, so the same instance can be invoked
 * repeatedly with different lists.
 */
package unnamed;

import java.util.List;

public final class FunctionFactory implements Function1 {
    /**
     * Fixed at construction and read on every invoke. Ids 0 to 28 have their own branches.
     */
    public final int id;

    public FunctionFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Receives whichever operator the branch builds. Every branch either assigns it or ends in
        // a throw, so it is always set by the return.
        Object functionUnaryOp;
        // A non-List argument fails here with ClassCastException before any id is looked at.
        // ListOperator branches receive this same list object.
        List params = (List) obj;
        switch (this.id) {
            // Arity check pattern used by every fixed-size branch: a size mismatch goes to
            // ErrorFormatter.throwFormatted with the count. For example, two params here give a
            // message ending "but 2 were given.", and the following throw null ensures no operator
            // is built even if that call returns.
            case 0: {
                if (params.size() != 1) {
                    ErrorFormatter.throwFormatted("Function should have exactly 1 params, but %d were given.", params.size());
                    throw null;
                }
                // Entries are cast to Function1 only after the size check, so a wrong count is
                // reported before a wrong element type. A non-function element throws
                // ClassCastException.
                Function1 operand = (Function1) params.get(0);
                // Ids 0 and 1 pass unary codes 9 and 10. Unary codes do not follow one formula
                // across all ids, so look up the code when adding a case rather than deriving it.
                functionUnaryOp = new FunctionUnaryOp(operand, 9);
                break;
            }
            case 1: {
                if (params.size() != 1) {
                    ErrorFormatter.throwFormatted("Function should have exactly 1 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 operand = (Function1) params.get(0);
                functionUnaryOp = new FunctionUnaryOp(operand, 10);
                break;
            }
            // Ternary branches map ids 2, 15, 23 and 24 to codes 0, 1, 2 and 3, passing the three
            // functions in list order.
            case 2: {
                if (params.size() != 3) {
                    // A list of two entries here reports "but 2 were given." and builds nothing.
                    ErrorFormatter.throwFormatted("Function should have exactly 3 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 first = (Function1) params.get(0);
                Function1 second = (Function1) params.get(1);
                Function1 third = (Function1) params.get(2);
                functionUnaryOp = new FunctionTernaryOp(first, second, third, 0);
                break;
            }
            // No size check here. Ids 3, 4 and 5 give ListOperator codes 7, 8 and 9 with the whole
            // list, so this method rejects neither an empty nor an oversized list.
            case 3:
                functionUnaryOp = new ListOperator(7, params);
                break;
            case 4:
                functionUnaryOp = new ListOperator(8, params);
                break;
            case 5:
                functionUnaryOp = new ListOperator(9, params);
                break;
            // Binary branches 6 to 11 use code id plus 10, so id 6 gives 16 and id 11 gives 21.
            // The first and second functions keep their list order.
            case 6: {
                if (params.size() != 2) {
                    ErrorFormatter.throwFormatted("Function should have exactly 2 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 first = (Function1) params.get(0);
                Function1 second = (Function1) params.get(1);
                functionUnaryOp = new FunctionBinaryOp(first, second, 16);
                break;
            }
            case 7: {
                if (params.size() != 2) {
                    ErrorFormatter.throwFormatted("Function should have exactly 2 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 first = (Function1) params.get(0);
                Function1 second = (Function1) params.get(1);
                functionUnaryOp = new FunctionBinaryOp(first, second, 17);
                break;
            }
            case 8: {
                if (params.size() != 2) {
                    ErrorFormatter.throwFormatted("Function should have exactly 2 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 first = (Function1) params.get(0);
                Function1 second = (Function1) params.get(1);
                functionUnaryOp = new FunctionBinaryOp(first, second, 18);
                break;
            }
            case 9: {
                if (params.size() != 2) {
                    ErrorFormatter.throwFormatted("Function should have exactly 2 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 first = (Function1) params.get(0);
                Function1 second = (Function1) params.get(1);
                functionUnaryOp = new FunctionBinaryOp(first, second, 19);
                break;
            }
            case 10: {
                if (params.size() != 2) {
                    ErrorFormatter.throwFormatted("Function should have exactly 2 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 first = (Function1) params.get(0);
                Function1 second = (Function1) params.get(1);
                functionUnaryOp = new FunctionBinaryOp(first, second, 20);
                break;
            }
            case 11: {
                if (params.size() != 2) {
                    ErrorFormatter.throwFormatted("Function should have exactly 2 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 first = (Function1) params.get(0);
                Function1 second = (Function1) params.get(1);
                functionUnaryOp = new FunctionBinaryOp(first, second, 21);
                break;
            }
            // Ids 12, 13 and 14 require exactly two entries but, unlike the binary branches, pass
            // the list to ListOperator without casting its elements, so element types are not
            // checked here. Their codes are id plus 8, giving 20, 21 and 22.
            case 12:
                if (params.size() != 2) {
                    ErrorFormatter.throwFormatted("Function should have exactly 2 params, but %d were given.", params.size());
                    throw null;
                }
                functionUnaryOp = new ListOperator(20, params);
                break;
            case 13:
                if (params.size() != 2) {
                    ErrorFormatter.throwFormatted("Function should have exactly 2 params, but %d were given.", params.size());
                    throw null;
                }
                functionUnaryOp = new ListOperator(21, params);
                break;
            case 14:
                if (params.size() != 2) {
                    ErrorFormatter.throwFormatted("Function should have exactly 2 params, but %d were given.", params.size());
                    throw null;
                }
                functionUnaryOp = new ListOperator(22, params);
                break;
            case 15: {
                if (params.size() != 3) {
                    ErrorFormatter.throwFormatted("Function should have exactly 3 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 first = (Function1) params.get(0);
                Function1 second = (Function1) params.get(1);
                Function1 third = (Function1) params.get(2);
                functionUnaryOp = new FunctionTernaryOp(first, second, third, 1);
                break;
            }
            // Unary ids 16 to 21 use code id minus 4, so id 16 gives 12 and id 21 gives 17.
            case 16: {
                if (params.size() != 1) {
                    ErrorFormatter.throwFormatted("Function should have exactly 1 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 operand = (Function1) params.get(0);
                functionUnaryOp = new FunctionUnaryOp(operand, 12);
                break;
            }
            case 17: {
                if (params.size() != 1) {
                    ErrorFormatter.throwFormatted("Function should have exactly 1 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 operand = (Function1) params.get(0);
                functionUnaryOp = new FunctionUnaryOp(operand, 13);
                break;
            }
            case 18: {
                if (params.size() != 1) {
                    ErrorFormatter.throwFormatted("Function should have exactly 1 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 operand = (Function1) params.get(0);
                functionUnaryOp = new FunctionUnaryOp(operand, 14);
                break;
            }
            case 19: {
                if (params.size() != 1) {
                    ErrorFormatter.throwFormatted("Function should have exactly 1 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 operand = (Function1) params.get(0);
                functionUnaryOp = new FunctionUnaryOp(operand, 15);
                break;
            }
            case 20: {
                if (params.size() != 1) {
                    ErrorFormatter.throwFormatted("Function should have exactly 1 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 operand = (Function1) params.get(0);
                functionUnaryOp = new FunctionUnaryOp(operand, 16);
                break;
            }
            case 21: {
                if (params.size() != 1) {
                    ErrorFormatter.throwFormatted("Function should have exactly 1 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 operand = (Function1) params.get(0);
                functionUnaryOp = new FunctionUnaryOp(operand, 17);
                break;
            }
            // ListOperator again, with code 23 and no size check, like ids 3 to 5.
            case 22:
                functionUnaryOp = new ListOperator(23, params);
                break;
            case 23: {
                if (params.size() != 3) {
                    ErrorFormatter.throwFormatted("Function should have exactly 3 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 first = (Function1) params.get(0);
                Function1 second = (Function1) params.get(1);
                Function1 third = (Function1) params.get(2);
                functionUnaryOp = new FunctionTernaryOp(first, second, third, 2);
                break;
            }
            case 24: {
                if (params.size() != 3) {
                    ErrorFormatter.throwFormatted("Function should have exactly 3 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 first = (Function1) params.get(0);
                Function1 second = (Function1) params.get(1);
                Function1 third = (Function1) params.get(2);
                functionUnaryOp = new FunctionTernaryOp(first, second, third, 3);
                break;
            }
            // Unary ids 25 to 28 use code id minus 7, giving 18 to 21, and the default branch
            // follows on with code 22.
            case 25: {
                if (params.size() != 1) {
                    ErrorFormatter.throwFormatted("Function should have exactly 1 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 operand = (Function1) params.get(0);
                functionUnaryOp = new FunctionUnaryOp(operand, 18);
                break;
            }
            case 26: {
                if (params.size() != 1) {
                    ErrorFormatter.throwFormatted("Function should have exactly 1 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 operand = (Function1) params.get(0);
                functionUnaryOp = new FunctionUnaryOp(operand, 19);
                break;
            }
            case 27: {
                if (params.size() != 1) {
                    ErrorFormatter.throwFormatted("Function should have exactly 1 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 operand = (Function1) params.get(0);
                functionUnaryOp = new FunctionUnaryOp(operand, 20);
                break;
            }
            case 28: {
                if (params.size() != 1) {
                    ErrorFormatter.throwFormatted("Function should have exactly 1 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 operand = (Function1) params.get(0);
                functionUnaryOp = new FunctionUnaryOp(operand, 21);
                break;
            }
            // Reached by id 29 and by every id without its own case, negative ones included. All
            // of them yield a code-22 unary operator, so an unexpected id is not rejected.
            default: {
                if (params.size() != 1) {
                    ErrorFormatter.throwFormatted("Function should have exactly 1 params, but %d were given.", params.size());
                    throw null;
                }
                Function1 operand = (Function1) params.get(0);
                functionUnaryOp = new FunctionUnaryOp(operand, 22);
                break;
            }
        }
        // Returned as Object, so callers must cast to the operator type their id selects.
        return functionUnaryOp;
    }
}
