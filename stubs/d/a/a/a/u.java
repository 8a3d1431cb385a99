// Stand-in for the Play Billing client options (obfuscated name); the stand-in client has none.
package d.a.a.a;

public class u {
}
