/*
 * Holds 126 named int constants in five naming series: bare capitals, capitals with 0, bare
 * lowercase, lowercase with 0, and lowercase with 1. Each series occupies its own value range with
 * no overlap, so no two constants share a value. Because they are compile-time constants, users
 * embed the values, so changing any of them means recompiling those users.
 */
package internal;

public abstract class ViewIds {
    /**
     * Capital series A to Z, rising from 0x7f0a071d to 0x7f0a0739 in alphabetical order, with some
     * values skipped, such as 0x7f0a0720 between C and D.
     */
    public static final int VIEW_A = 0x7f0a071d;
    /**
     * Series ending in 0 for capitals, rising from 0x7f0a0758 to 0x7f0a0777; it sits between the
     * lowercase 0 series and the lowercase 1 series.
     */
    public static final int VIEW_A0 = 0x7f0a0758;
    public static final int VIEW_B = 0x7f0a071e;
    public static final int VIEW_B0 = 0x7f0a0759;
    public static final int VIEW_C = 0x7f0a071f;
    public static final int VIEW_C0 = 0x7f0a075a;
    public static final int VIEW_D = 0x7f0a0721;
    public static final int VIEW_D0 = 0x7f0a075b;
    public static final int VIEW_E = 0x7f0a0722;
    public static final int VIEW_E0 = 0x7f0a075c;
    public static final int VIEW_F = 0x7f0a0723;
    public static final int VIEW_F0 = 0x7f0a075e;
    public static final int VIEW_G = 0x7f0a0724;
    public static final int VIEW_G0 = 0x7f0a0760;
    public static final int VIEW_H = 0x7f0a0725;
    public static final int VIEW_H0 = 0x7f0a0761;
    public static final int VIEW_I = 0x7f0a0726;
    public static final int VIEW_I0 = 0x7f0a0762;
    public static final int VIEW_J = 0x7f0a0727;
    public static final int VIEW_J0 = 0x7f0a0763;
    public static final int VIEW_K = 0x7f0a0728;
    public static final int VIEW_K0 = 0x7f0a0764;
    public static final int VIEW_L = 0x7f0a0729;
    public static final int VIEW_L0 = 0x7f0a0766;
    public static final int VIEW_M = 0x7f0a072a;
    public static final int VIEW_M0 = 0x7f0a0767;
    public static final int VIEW_N = 0x7f0a072b;
    public static final int VIEW_N0 = 0x7f0a0768;
    public static final int VIEW_O = 0x7f0a072c;
    public static final int VIEW_O0 = 0x7f0a0769;
    public static final int VIEW_P = 0x7f0a072d;
    public static final int VIEW_P0 = 0x7f0a076a;
    public static final int VIEW_Q = 0x7f0a072e;
    public static final int VIEW_Q0 = 0x7f0a076b;
    public static final int VIEW_R = 0x7f0a072f;
    public static final int VIEW_R0 = 0x7f0a076c;
    public static final int VIEW_S = 0x7f0a0731;
    public static final int VIEW_S0 = 0x7f0a076d;
    public static final int VIEW_T = 0x7f0a0732;
    public static final int VIEW_T0 = 0x7f0a076e;
    public static final int VIEW_U = 0x7f0a0733;
    public static final int VIEW_U0 = 0x7f0a076f;
    public static final int VIEW_V = 0x7f0a0734;
    public static final int VIEW_V0 = 0x7f0a0770;
    public static final int VIEW_W = 0x7f0a0735;
    public static final int VIEW_W0 = 0x7f0a0771;
    public static final int VIEW_X = 0x7f0a0737;
    public static final int VIEW_X0 = 0x7f0a0775;
    public static final int VIEW_Y = 0x7f0a0738;
    public static final int VIEW_Y0 = 0x7f0a0776;
    public static final int VIEW_Z = 0x7f0a0739;
    public static final int VIEW_Z0 = 0x7f0a0777;
    /**
     * Bare lowercase series. A and B sit far below the rest, at 0x7f0a0388 and 0x7f0a0389; G
     * through Z then run without gaps from 0x7f0a0709 to 0x7f0a071c, just below the capital
     * series.
     */
    public static final int VIEW_LOWER_A = 0x7f0a0388;
    /**
     * Lowercase 0 series, rising from 0x7f0a073a to 0x7f0a0757, directly after the capital series
     * ends.
     */
    public static final int VIEW_LOWER_A0 = 0x7f0a073a;
    /**
     * Lowercase 1 series, rising from 0x7f0a0778 to 0x7f0a078f; it is the highest range in the
     * class.
     */
    public static final int VIEW_LOWER_A1 = 0x7f0a0778;
    public static final int VIEW_LOWER_B = 0x7f0a0389;
    public static final int VIEW_LOWER_B0 = 0x7f0a073b;
    public static final int VIEW_LOWER_B1 = 0x7f0a0779;
    public static final int VIEW_LOWER_C = 0x7f0a06ec;
    public static final int VIEW_LOWER_C0 = 0x7f0a073c;
    public static final int VIEW_LOWER_C1 = 0x7f0a077a;
    public static final int VIEW_LOWER_D = 0x7f0a06ed;
    public static final int VIEW_LOWER_D0 = 0x7f0a073d;
    public static final int VIEW_LOWER_D1 = 0x7f0a077b;
    public static final int VIEW_LOWER_E = 0x7f0a06fa;
    public static final int VIEW_LOWER_E0 = 0x7f0a073e;
    public static final int VIEW_LOWER_E1 = 0x7f0a077c;
    public static final int VIEW_LOWER_F = 0x7f0a06fb;
    public static final int VIEW_LOWER_F0 = 0x7f0a073f;
    public static final int VIEW_LOWER_F1 = 0x7f0a077f;
    public static final int VIEW_LOWER_G = 0x7f0a0709;
    public static final int VIEW_LOWER_G0 = 0x7f0a0740;
    public static final int VIEW_LOWER_G1 = 0x7f0a0780;
    public static final int VIEW_LOWER_H = 0x7f0a070a;
    public static final int VIEW_LOWER_H0 = 0x7f0a0741;
    public static final int VIEW_LOWER_H1 = 0x7f0a0781;
    public static final int VIEW_LOWER_I = 0x7f0a070b;
    public static final int VIEW_LOWER_I0 = 0x7f0a0743;
    public static final int VIEW_LOWER_I1 = 0x7f0a0782;
    public static final int VIEW_LOWER_J = 0x7f0a070c;
    public static final int VIEW_LOWER_J0 = 0x7f0a0744;
    public static final int VIEW_LOWER_J1 = 0x7f0a0783;
    public static final int VIEW_LOWER_K = 0x7f0a070d;
    public static final int VIEW_LOWER_K0 = 0x7f0a0745;
    public static final int VIEW_LOWER_K1 = 0x7f0a0784;
    public static final int VIEW_LOWER_L = 0x7f0a070e;
    public static final int VIEW_LOWER_L0 = 0x7f0a0746;
    public static final int VIEW_LOWER_L1 = 0x7f0a0785;
    public static final int VIEW_LOWER_M = 0x7f0a070f;
    public static final int VIEW_LOWER_M0 = 0x7f0a0747;
    public static final int VIEW_LOWER_M1 = 0x7f0a0786;
    public static final int VIEW_LOWER_N = 0x7f0a0710;
    public static final int VIEW_LOWER_N0 = 0x7f0a0749;
    public static final int VIEW_LOWER_N1 = 0x7f0a0787;
    public static final int VIEW_LOWER_O = 0x7f0a0711;
    public static final int VIEW_LOWER_O0 = 0x7f0a074a;
    public static final int VIEW_LOWER_O1 = 0x7f0a0788;
    public static final int VIEW_LOWER_P = 0x7f0a0712;
    public static final int VIEW_LOWER_P0 = 0x7f0a074c;
    public static final int VIEW_LOWER_P1 = 0x7f0a0789;
    public static final int VIEW_LOWER_Q = 0x7f0a0713;
    public static final int VIEW_LOWER_Q0 = 0x7f0a074d;
    public static final int VIEW_LOWER_Q1 = 0x7f0a078a;
    public static final int VIEW_LOWER_R = 0x7f0a0714;
    public static final int VIEW_LOWER_R0 = 0x7f0a074e;
    public static final int VIEW_LOWER_R1 = 0x7f0a078b;
    public static final int VIEW_LOWER_S = 0x7f0a0715;
    public static final int VIEW_LOWER_S0 = 0x7f0a074f;
    public static final int VIEW_LOWER_S1 = 0x7f0a078c;
    public static final int VIEW_LOWER_T = 0x7f0a0716;
    public static final int VIEW_LOWER_T0 = 0x7f0a0750;
    public static final int VIEW_LOWER_T1 = 0x7f0a078d;
    public static final int VIEW_LOWER_U = 0x7f0a0717;
    public static final int VIEW_LOWER_U0 = 0x7f0a0752;
    public static final int VIEW_LOWER_U1 = 0x7f0a078e;
    public static final int VIEW_LOWER_V = 0x7f0a0718;
    public static final int VIEW_LOWER_V0 = 0x7f0a0753;
    public static final int VIEW_LOWER_V1 = 0x7f0a078f;
    public static final int VIEW_LOWER_W = 0x7f0a0719;
    /**
     * The lowercase 1 series stops at V, so W through Z have only a bare and a 0 constant, and
     * that series has 22 members.
     */
    public static final int VIEW_LOWER_W0 = 0x7f0a0754;
    public static final int VIEW_LOWER_X = 0x7f0a071a;
    public static final int VIEW_LOWER_X0 = 0x7f0a0755;
    public static final int VIEW_LOWER_Y = 0x7f0a071b;
    public static final int VIEW_LOWER_Y0 = 0x7f0a0756;
    public static final int VIEW_LOWER_Z = 0x7f0a071c;
    public static final int VIEW_LOWER_Z0 = 0x7f0a0757;
}
