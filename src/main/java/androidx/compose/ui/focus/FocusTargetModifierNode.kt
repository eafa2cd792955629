package androidx.compose.ui.focus

import o2.c1_2
import o2.d1_2
import o2.f0_2
import o2.r0_2
import o2.z0_2

class FocusTargetModifierNode : u1.h_2.c_2(), c1_2, n2.i_2 {

    /** The focus state of this node. */
    private var F: x1.n_2 = x1.n_2.Inactive

    /**
     * Re-reads the focus properties and notifies the focus event nodes when the focus state
     * differs afterwards.
     */
    override fun B() {
        // The state is taken before i0 runs, because i0 may change it and line 25 compares against
        // this earlier value.
        val previousState = g0()

        // Re-read the focus properties.
        i0()

        if (previousState != g0()) {
            // Notify if the state has changed
            x1.c_2.b(this)
        }
    }

    /**
     * Clears focus or hands the focus event nodes to the focus owner, depending on the current
     * focus state.
     */
    override fun T() {
        val state = g0()
        // Active and Captured are handled alike: the request goes to the focus owner with true.
        if (state == x1.n_2.Active || state == x1.n_2.Captured) {
            o2.i_2.i(this)
                .focusOwner
                .l(true)
        } else if (state == x1.n_2.ActiveParent) {
            j0()
            // Only ActiveParent is reset to Inactive here; an Inactive node hands over its event
            // nodes and keeps its state.
            F = x1.n_2.Inactive
        } else if (state == x1.n_2.Inactive) {
            j0()
        }
    }

    override fun y(): n2.g_2 = n2.h_2.b(this)

    override fun <T> c(key: n2.c_2<T>): T = n2.h_2.a(this, key)

    /**
     * Collects the focus properties of the ancestor nodes, stopping at the nearest node that
     * carries the 1024 kind bit.
     */
    fun e0(): g_2 {
        val properties = h_2()
        // A layout whose aggregate bits contain neither kind is skipped without walking its nodes.
        val mask = z0_2.a(2048) or z0_2.a(1024)

        check(A().Q())
        var node: u1.h_2.c_2? = A().O()
        var layout: f0_2? = o2.i_2.h(this)
        while (layout != null) {
            if ((layout.m0().l().I() and mask) != 0) {
                while (node != null) {
                    if ((node.M() and mask) != 0) {
                        // The nearest node with the 1024 bit ends the walk before it contributes,
                        // so only nodes below it fill the properties.
                        if ((z0_2.a(1024) and node.M()) != 0) {
                            return properties
                        }
                        // Any other node matching the mask must be an x1.j_2, or check throws
                        // IllegalStateException.
                        check(node is x1.j_2)
                        node.F(properties)
                    }
                    node = node.O()
                }
            }
            layout = layout.p0()
            // Becomes null at the root, so the inner loop is skipped and the outer loop ends.
            node = layout?.m0()?.o()
        }
        return properties
    }

    /** Returns the current focus state. */
    fun g0(): x1.m_2 = F

    /** Returns the current focus state. */
    fun h0(): x1.n_2 = F

    /** Reads the modifier local value provided by [m2.d_2]. */
    fun f0(): m2.c_2? = c(m2.d_2.a())

    /**
     * Re-reads the focus properties of a focused node and clears focus if they require it.
     */
    fun i0() {
        when (g0()) {
            x1.n_2.Active,
            x1.n_2.Captured -> {
                lateinit var focusProperties: g_2
                // focusProperties is assigned only inside this block; if the block did not run,
                // reading it on the next line would throw.
                d1_2.a(this) { focusProperties = e0() }
                if (!focusProperties.f()) {
                    o2.i_2.i(this)
                        .focusOwner
                        .l(true)
                }
            }
            x1.n_2.ActiveParent -> {}
            else -> {
                x1.n_2.Active
            }
        }
    }

    /**
     * Hands every ancestor [x1.b_2] node to the focus owner, skipping nodes that carry the
     * 1024 kind bit.
     */
    fun j0() {
        val mask = z0_2.a(4096) or z0_2.a(1024)

        check(A().Q())
        var node: u1.h_2.c_2? = A().O()
        var layout: f0_2? = o2.i_2.h(this)
        while (layout != null) {
            if ((layout.m0().l().I() and mask) != 0) {
                while (node != null) {
                    // Unlike e0, a node with the 1024 bit is skipped but the walk carries on past
                    // it.
                    if ((node.M() and mask) != 0 && (z0_2.a(1024) and node.M()) == 0) {
                        check(node is x1.b_2)
                        o2.i_2.i(this)
                            .focusOwner
                            .k(node)
                    }
                    node = node.O()
                }
            }
            layout = layout.p0()
            node = layout?.m0()?.o()
        }
    }

    /** Sets the focus state. */
    fun k0(state: x1.n_2) {
        F = state
    }

    object FocusTargetModifierElement : r0_2<FocusTargetModifierNode>() {
        override fun a(): FocusTargetModifierNode = FocusTargetModifierNode()

        override fun c(node: FocusTargetModifierNode) = node

        /**
         * A fixed hash and identity equality make every use of this singleton element compare
         * equal.
         */
        override fun hashCode(): Int = 1739042953

        override fun equals(other: Any?) = other === this
    }
}
