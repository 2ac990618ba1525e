// Stand-in for the shrunk marker type e.s.c.d_2, which no registry serves: it only tells synthetic constructors
// apart, as in CAlwaysclockFullscreenDummy.Companion.
package e.s.c;

public final class d_2 {
}
