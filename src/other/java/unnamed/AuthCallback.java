/*
 * A two-argument callback whose kind, fixed at construction, picks one of two navigation actions
 * on the stored AppNavigator. Both actions return Unit.INSTANCE.
 */
package unnamed;

import com.calnelin.app.models.BuyerAuthResponseBody;

public final class AuthCallback implements SuspendFunction2 {
    public final int kind;
    public final AppNavigator target;


    public AuthCallback(AppNavigator navController, int i) {
        this.kind = i;
        this.target = navController;
    }

    @Override 
    public final Object invoke(Object p0, Object p1) {
        // Kind 0 casts its arguments to a mobile number and a BuyerAuthResponseBody and passes
        // both to navigateAfterBuyerAuth. Every other kind builds a route string instead.
        switch (this.kind){
            case 0:
                String mobileNumber = (String) p0;

            BuyerAuthResponseBody carry = (BuyerAuthResponseBody) p1;

            ComponentDpKt.navigateAfterBuyerAuth(this.target, mobileNumber, carry, null);
            return Unit.INSTANCE;
            default:
                long retailerId = (Long) p0;
                // The builder already holds "Change PIN?initialRetailerId=", the retailer id and
                // "&mobileNumber="; the second argument and the signed-in suffix go to
                // appendAndBuild with it. For example, retailer 7 gives a route that begins
                // "Change PIN?initialRetailerId=7&mobileNumber=".
                String initialRoute = StringFormat.appendAndBuild((Long) p1, "&isUserSignedIn=true",
                        new StringBuilder("Change PIN?initialRetailerId=").append(retailerId)
                        .append("&mobileNumber="));
                Navigation.navigateTo(this.target, initialRoute);
                return Unit.INSTANCE;
        }
        
    }
}
