// Stand-in for the Play Billing SKU-details listener (obfuscated name).
package d.a.a.a;

import java.util.List;

public interface l {
    void a(h_2 billingResult, List skuDetailsList);
}
