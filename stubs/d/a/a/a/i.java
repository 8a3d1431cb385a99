// Stand-in for the Play Billing purchases listener (obfuscated name): used both for purchase
// queries and for purchases the client reports (purchases is null with an error result).
package d.a.a.a;

import java.util.List;

public interface i {
    void a(h_2 billingResult, List purchases);
}
