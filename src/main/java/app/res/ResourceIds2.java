/*
 * Declares a table of public int constants and nothing else, with no state, methods or logic.
 * Every value shares the upper 16 bits 0x7F0A and no two values are equal, so only the low 16 bits
 * tell them apart. The constants without a digit suffix fill 0x004B to 0x0527, and the
 * digit-suffixed groups continue without overlap from 0x0528 up to 0x06EF. Each field is a
 * compile-time constant, so the compiler copies its number into every class that reads it, and a
 * changed value reaches those classes only when they are recompiled.
 */
package app.res;

/**
 * The class is final and every field is static, so it cannot be subclassed and an instance from
 * its implicit constructor would carry nothing. Because the fields are constant expressions they
 * may appear as case labels in a switch, where two labels with the same value would be a compile
 * error.
 */
public final class ResourceIds2 {
    /**
     * The resourceIdUpperA to resourceIdUpperZ run rises with the letter from 0x7F0A050A to
     * 0x7F0A0527, 26 constants across 30 places, so four low-word values in that span, 0x0513,
     * 0x0515, 0x051C and 0x0524, belong to no constant in this class.
     */
    public static final int resourceIdUpperA = 0x7F0A050A;
    public static final int resourceIdUpperB = 0x7F0A050B;
    public static final int resourceIdUpperC = 0x7F0A050C;
    public static final int resourceIdUpperD = 0x7F0A050D;
    public static final int resourceIdUpperE = 0x7F0A050E;
    public static final int resourceIdUpperF = 0x7F0A050F;
    public static final int resourceIdUpperG = 0x7F0A0510;
    public static final int resourceIdUpperH = 0x7F0A0511;
    public static final int resourceIdUpperI = 0x7F0A0512;
    /**
     * resourceIdUpperJ, 0x0514, is two above resourceIdUpperI, 0x0512, the first place this run
     * stops stepping by one; subtracting neighbours, as in 0x0514 - 0x0512 = 2, is how each unused
     * value in the class can be found.
     */
    public static final int resourceIdUpperJ = 0x7F0A0514;
    /**
     * resourceIdUpperK steps by two again, from 0x0514 to 0x0516, leaving 0x0515 unused.
     */
    public static final int resourceIdUpperK = 0x7F0A0516;
    public static final int resourceIdUpperL = 0x7F0A0517;
    public static final int resourceIdUpperM = 0x7F0A0518;
    public static final int resourceIdUpperN = 0x7F0A0519;
    public static final int resourceIdUpperO = 0x7F0A051A;
    public static final int resourceIdUpperP = 0x7F0A051B;
    /**
     * resourceIdUpperQ at 0x051D follows resourceIdUpperP at 0x051B, so 0x051C is held by no
     * constant.
     */
    public static final int resourceIdUpperQ = 0x7F0A051D;
    public static final int resourceIdUpperR = 0x7F0A051E;
    public static final int resourceIdUpperS = 0x7F0A051F;
    public static final int resourceIdUpperT = 0x7F0A0520;
    public static final int resourceIdUpperU = 0x7F0A0521;
    public static final int resourceIdUpperV = 0x7F0A0522;
    public static final int resourceIdUpperW = 0x7F0A0523;
    /**
     * resourceIdUpperX jumps from 0x0523 to 0x0525 over 0x0524, after which Y and Z return to
     * steps of one.
     */
    public static final int resourceIdUpperX = 0x7F0A0525;
    public static final int resourceIdUpperY = 0x7F0A0526;
    /**
     * resourceIdUpperZ, 0x0527, tops the run; the very next value, 0x0528, is resourceIdLowerA0,
     * so the constants without and with a digit suffix meet with no gap.
     */
    public static final int resourceIdUpperZ = 0x7F0A0527;
    /**
     * resourceIdLowerA, 0x7F0A004B, is the smallest value in the class. The resourceIdLower run
     * rises strictly up to resourceIdLowerZ but with wide, uneven steps, so unlike the
     * resourceIdUpper run no letter can be had from another by a fixed offset.
     */
    public static final int resourceIdLowerA = 0x7F0A004B;
    /**
     * The step from resourceIdLowerA to resourceIdLowerB is 0x00B9 - 0x004B = 0x6E, or 110;
     * resourceIdLowerC then sits directly above B at 0x00BA.
     */
    public static final int resourceIdLowerB = 0x7F0A00B9;
    public static final int resourceIdLowerC = 0x7F0A00BA;
    /**
     * resourceIdLowerD and resourceIdLowerE are an adjacent pair, 0x0148 and 0x0149, reached by a
     * step of 0x0148 - 0x00BA = 0x8E, or 142.
     */
    public static final int resourceIdLowerD = 0x7F0A0148;
    public static final int resourceIdLowerE = 0x7F0A0149;
    /**
     * resourceIdLowerF stands alone at 0x01BA, 0x71 or 113 above resourceIdLowerE.
     */
    public static final int resourceIdLowerF = 0x7F0A01BA;
    /**
     * resourceIdLowerG is 0x02DD - 0x01BA = 0x123, or 291, above resourceIdLowerF.
     */
    public static final int resourceIdLowerG = 0x7F0A02DD;
    /**
     * resourceIdLowerH at 0x0416 is 0x0139, or 313, above resourceIdLowerG, the widest step
     * between neighbouring constants in the class.
     */
    public static final int resourceIdLowerH = 0x7F0A0416;
    /**
     * resourceIdLowerI through resourceIdLowerL are four consecutive values, 0x04B3 to 0x04B6,
     * reached by a step of 0x9D, or 157, from resourceIdLowerH.
     */
    public static final int resourceIdLowerI = 0x7F0A04B3;
    public static final int resourceIdLowerJ = 0x7F0A04B4;
    public static final int resourceIdLowerK = 0x7F0A04B5;
    public static final int resourceIdLowerL = 0x7F0A04B6;
    /**
     * resourceIdLowerM and N (0x04D0, 0x04D1), then O and P (0x04E9, 0x04EA), are adjacent pairs
     * lying 26 and then 24 above the value before each pair.
     */
    public static final int resourceIdLowerM = 0x7F0A04D0;
    public static final int resourceIdLowerN = 0x7F0A04D1;
    public static final int resourceIdLowerO = 0x7F0A04E9;
    public static final int resourceIdLowerP = 0x7F0A04EA;
    /**
     * resourceIdLowerQ, R and S are consecutive at 0x04FE, 0x04FF and 0x0500, with Q 0x14, or 20,
     * above resourceIdLowerP.
     */
    public static final int resourceIdLowerQ = 0x7F0A04FE;
    public static final int resourceIdLowerR = 0x7F0A04FF;
    public static final int resourceIdLowerS = 0x7F0A0500;
    /**
     * resourceIdLowerT at 0x0503 skips 0x0501 and 0x0502; from T to resourceIdLowerZ the seven
     * values 0x0503 to 0x0509 are consecutive.
     */
    public static final int resourceIdLowerT = 0x7F0A0503;
    public static final int resourceIdLowerU = 0x7F0A0504;
    public static final int resourceIdLowerV = 0x7F0A0505;
    public static final int resourceIdLowerW = 0x7F0A0506;
    public static final int resourceIdLowerX = 0x7F0A0507;
    public static final int resourceIdLowerY = 0x7F0A0508;
    /**
     * resourceIdLowerZ, 0x0509, is one below resourceIdUpperA, 0x050A, so the two runs touch:
     * resourceIdLowerZ + 1 == resourceIdUpperA.
     */
    public static final int resourceIdLowerZ = 0x7F0A0509;

    /**
     * Digit-suffixed constants come in groups of eight per letter, digits 0 to 7, except the
     * resourceIdLowerA group, which reaches 8. They are laid out by digit, not by letter: for each
     * digit the resourceIdLower letters A to Z come first, then the resourceIdUpper letters A to
     * Z. For digit 0 that gives resourceIdLowerA0 = 0x0528 up to resourceIdLowerZ0 = 0x0544, then
     * resourceIdUpperA0 = 0x0545 up to resourceIdUpperZ0 = 0x0561. Neighbouring digits of one
     * letter are far apart, as 0x057C - 0x0545 = 55 for resourceIdUpperA1 and A0.
     */
    public static final int resourceIdUpperA0 = 0x7F0A0545;
    /**
     * resourceIdUpperA1, 0x057C, opens the upper half of digit 1 right after resourceIdLowerZ1 at
     * 0x057B; that half runs to resourceIdUpperZ1 at 0x0595 with no skipped value, 26 constants in
     * 26 places.
     */
    public static final int resourceIdUpperA1 = 0x7F0A057C;
    /**
     * resourceIdUpperA2, 0x05B1, likewise follows resourceIdLowerZ2, 0x05B0, with nothing between.
     */
    public static final int resourceIdUpperA2 = 0x7F0A05B1;
    /**
     * resourceIdUpperA3 is 0x05EB while resourceIdLowerZ3 is 0x05E9, so 0x05EA, between the two
     * halves of digit 3, belongs to no constant.
     */
    public static final int resourceIdUpperA3 = 0x7F0A05EB;
    /**
     * resourceIdUpperA4, 0x0631, sits two above resourceIdLowerZ4, 0x062F, leaving 0x0630 unused
     * between the halves of digit 4.
     */
    public static final int resourceIdUpperA4 = 0x7F0A0631;
    public static final int resourceIdUpperA5 = 0x7F0A0667;
    public static final int resourceIdUpperA6 = 0x7F0A069E;
    /**
     * resourceIdUpperA7, 0x06D4, opens the last upper half, which ends at resourceIdUpperZ7,
     * 0x06EE.
     */
    public static final int resourceIdUpperA7 = 0x7F0A06D4;

    public static final int resourceIdUpperB0 = 0x7F0A0546;
    public static final int resourceIdUpperB1 = 0x7F0A057D;
    public static final int resourceIdUpperB2 = 0x7F0A05B2;
    /**
     * resourceIdUpperB3, 0x05ED, is two above resourceIdUpperA3, leaving 0x05EC unused inside the
     * digit-3 upper half.
     */
    public static final int resourceIdUpperB3 = 0x7F0A05ED;
    public static final int resourceIdUpperB4 = 0x7F0A0632;
    public static final int resourceIdUpperB5 = 0x7F0A0668;
    public static final int resourceIdUpperB6 = 0x7F0A069F;
    public static final int resourceIdUpperB7 = 0x7F0A06D5;

    public static final int resourceIdUpperC0 = 0x7F0A0547;
    public static final int resourceIdUpperC1 = 0x7F0A057E;
    public static final int resourceIdUpperC2 = 0x7F0A05B3;
    public static final int resourceIdUpperC3 = 0x7F0A05EE;
    public static final int resourceIdUpperC4 = 0x7F0A0633;
    public static final int resourceIdUpperC5 = 0x7F0A0669;
    public static final int resourceIdUpperC6 = 0x7F0A06A0;
    public static final int resourceIdUpperC7 = 0x7F0A06D6;

    public static final int resourceIdUpperD0 = 0x7F0A0548;
    public static final int resourceIdUpperD1 = 0x7F0A057F;
    public static final int resourceIdUpperD2 = 0x7F0A05B4;
    public static final int resourceIdUpperD3 = 0x7F0A05EF;
    public static final int resourceIdUpperD4 = 0x7F0A0634;
    /**
     * resourceIdUpperD5 and resourceIdUpperD6 each sit two above the C constant of their digit,
     * leaving 0x066A and 0x06A1 without a constant; 0x06A1 is the only gap in the digit-6 upper
     * half.
     */
    public static final int resourceIdUpperD5 = 0x7F0A066B;
    public static final int resourceIdUpperD6 = 0x7F0A06A2;
    public static final int resourceIdUpperD7 = 0x7F0A06D7;

    public static final int resourceIdUpperE0 = 0x7F0A0549;
    public static final int resourceIdUpperE1 = 0x7F0A0580;
    public static final int resourceIdUpperE2 = 0x7F0A05B5;
    public static final int resourceIdUpperE3 = 0x7F0A05F0;
    public static final int resourceIdUpperE4 = 0x7F0A0635;
    public static final int resourceIdUpperE5 = 0x7F0A066C;
    public static final int resourceIdUpperE6 = 0x7F0A06A3;
    public static final int resourceIdUpperE7 = 0x7F0A06D8;

    public static final int resourceIdUpperF0 = 0x7F0A054A;
    public static final int resourceIdUpperF1 = 0x7F0A0581;
    public static final int resourceIdUpperF2 = 0x7F0A05B6;
    /**
     * resourceIdUpperF3, 0x05F2, skips 0x05F1 after resourceIdUpperE3 at 0x05F0.
     */
    public static final int resourceIdUpperF3 = 0x7F0A05F2;
    public static final int resourceIdUpperF4 = 0x7F0A0636;
    public static final int resourceIdUpperF5 = 0x7F0A066D;
    public static final int resourceIdUpperF6 = 0x7F0A06A4;
    public static final int resourceIdUpperF7 = 0x7F0A06D9;

    /**
     * resourceIdUpperG0, 0x054C, is two above resourceIdUpperF0, 0x054A; 0x054B is the first of
     * three unused values in the digit-0 upper half, the others being 0x0552 and 0x0557.
     */
    public static final int resourceIdUpperG0 = 0x7F0A054C;
    public static final int resourceIdUpperG1 = 0x7F0A0582;
    public static final int resourceIdUpperG2 = 0x7F0A05B7;
    public static final int resourceIdUpperG3 = 0x7F0A05F3;
    public static final int resourceIdUpperG4 = 0x7F0A0637;
    public static final int resourceIdUpperG5 = 0x7F0A066E;
    public static final int resourceIdUpperG6 = 0x7F0A06A5;
    public static final int resourceIdUpperG7 = 0x7F0A06DA;

    public static final int resourceIdUpperH0 = 0x7F0A054D;
    public static final int resourceIdUpperH1 = 0x7F0A0583;
    public static final int resourceIdUpperH2 = 0x7F0A05B8;
    public static final int resourceIdUpperH3 = 0x7F0A05F4;
    public static final int resourceIdUpperH4 = 0x7F0A0638;
    public static final int resourceIdUpperH5 = 0x7F0A066F;
    public static final int resourceIdUpperH6 = 0x7F0A06A6;
    public static final int resourceIdUpperH7 = 0x7F0A06DB;

    public static final int resourceIdUpperI0 = 0x7F0A054E;
    public static final int resourceIdUpperI1 = 0x7F0A0584;
    public static final int resourceIdUpperI2 = 0x7F0A05B9;
    public static final int resourceIdUpperI3 = 0x7F0A05F5;
    public static final int resourceIdUpperI4 = 0x7F0A0639;
    public static final int resourceIdUpperI5 = 0x7F0A0670;
    public static final int resourceIdUpperI6 = 0x7F0A06A7;
    public static final int resourceIdUpperI7 = 0x7F0A06DC;

    public static final int resourceIdUpperJ0 = 0x7F0A054F;
    public static final int resourceIdUpperJ1 = 0x7F0A0585;
    /**
     * resourceIdUpperJ2, 0x05BB, skips 0x05BA; the digit-2 upper half spans 29 places, 0x05B1 to
     * 0x05CD, and also skips 0x05C2 and 0x05C8.
     */
    public static final int resourceIdUpperJ2 = 0x7F0A05BB;
    public static final int resourceIdUpperJ3 = 0x7F0A05F6;
    public static final int resourceIdUpperJ4 = 0x7F0A063A;
    public static final int resourceIdUpperJ5 = 0x7F0A0671;
    public static final int resourceIdUpperJ6 = 0x7F0A06A8;
    public static final int resourceIdUpperJ7 = 0x7F0A06DD;

    public static final int resourceIdUpperK0 = 0x7F0A0550;
    public static final int resourceIdUpperK1 = 0x7F0A0586;
    public static final int resourceIdUpperK2 = 0x7F0A05BC;
    /**
     * resourceIdUpperK3, 0x05F8, skips 0x05F7, the third gap in its digit's upper half after
     * 0x05EC and 0x05F1.
     */
    public static final int resourceIdUpperK3 = 0x7F0A05F8;
    public static final int resourceIdUpperK4 = 0x7F0A063B;
    public static final int resourceIdUpperK5 = 0x7F0A0672;
    public static final int resourceIdUpperK6 = 0x7F0A06A9;
    public static final int resourceIdUpperK7 = 0x7F0A06DE;

    public static final int resourceIdUpperL0 = 0x7F0A0551;
    public static final int resourceIdUpperL1 = 0x7F0A0587;
    public static final int resourceIdUpperL2 = 0x7F0A05BD;
    public static final int resourceIdUpperL3 = 0x7F0A05F9;
    public static final int resourceIdUpperL4 = 0x7F0A063C;
    public static final int resourceIdUpperL5 = 0x7F0A0673;
    public static final int resourceIdUpperL6 = 0x7F0A06AA;
    public static final int resourceIdUpperL7 = 0x7F0A06DF;

    public static final int resourceIdUpperM0 = 0x7F0A0553;
    public static final int resourceIdUpperM1 = 0x7F0A0588;
    public static final int resourceIdUpperM2 = 0x7F0A05BE;
    /**
     * resourceIdUpperM3 skips 0x05FA and resourceIdUpperM4 skips 0x063D, the only gap in the
     * digit-4 upper half; digit 3 has one more, 0x0601, for five unused values over its 31-place
     * span 0x05EB to 0x0609.
     */
    public static final int resourceIdUpperM3 = 0x7F0A05FB;
    public static final int resourceIdUpperM4 = 0x7F0A063E;
    public static final int resourceIdUpperM5 = 0x7F0A0674;
    public static final int resourceIdUpperM6 = 0x7F0A06AB;
    public static final int resourceIdUpperM7 = 0x7F0A06E0;

    public static final int resourceIdUpperN0 = 0x7F0A0554;
    public static final int resourceIdUpperN1 = 0x7F0A0589;
    public static final int resourceIdUpperN2 = 0x7F0A05BF;
    public static final int resourceIdUpperN3 = 0x7F0A05FC;
    public static final int resourceIdUpperN4 = 0x7F0A063F;
    public static final int resourceIdUpperN5 = 0x7F0A0675;
    public static final int resourceIdUpperN6 = 0x7F0A06AC;
    public static final int resourceIdUpperN7 = 0x7F0A06E1;

    public static final int resourceIdUpperO0 = 0x7F0A0555;
    public static final int resourceIdUpperO1 = 0x7F0A058A;
    public static final int resourceIdUpperO2 = 0x7F0A05C0;
    public static final int resourceIdUpperO3 = 0x7F0A05FD;
    public static final int resourceIdUpperO4 = 0x7F0A0640;
    /**
     * resourceIdUpperO5, 0x0677, skips 0x0676, the second gap in the digit-5 upper half after
     * 0x066A.
     */
    public static final int resourceIdUpperO5 = 0x7F0A0677;
    public static final int resourceIdUpperO6 = 0x7F0A06AD;
    public static final int resourceIdUpperO7 = 0x7F0A06E2;

    public static final int resourceIdUpperP0 = 0x7F0A0556;
    public static final int resourceIdUpperP1 = 0x7F0A058B;
    public static final int resourceIdUpperP2 = 0x7F0A05C1;
    public static final int resourceIdUpperP3 = 0x7F0A05FE;
    public static final int resourceIdUpperP4 = 0x7F0A0641;
    public static final int resourceIdUpperP5 = 0x7F0A0678;
    public static final int resourceIdUpperP6 = 0x7F0A06AE;
    public static final int resourceIdUpperP7 = 0x7F0A06E3;

    public static final int resourceIdUpperQ0 = 0x7F0A0558;
    public static final int resourceIdUpperQ1 = 0x7F0A058C;
    public static final int resourceIdUpperQ2 = 0x7F0A05C3;
    public static final int resourceIdUpperQ3 = 0x7F0A05FF;
    public static final int resourceIdUpperQ4 = 0x7F0A0642;
    public static final int resourceIdUpperQ5 = 0x7F0A0679;
    public static final int resourceIdUpperQ6 = 0x7F0A06AF;
    public static final int resourceIdUpperQ7 = 0x7F0A06E4;

    public static final int resourceIdUpperR0 = 0x7F0A0559;
    public static final int resourceIdUpperR1 = 0x7F0A058D;
    public static final int resourceIdUpperR2 = 0x7F0A05C4;
    public static final int resourceIdUpperR3 = 0x7F0A0600;
    public static final int resourceIdUpperR4 = 0x7F0A0643;
    public static final int resourceIdUpperR5 = 0x7F0A067A;
    public static final int resourceIdUpperR6 = 0x7F0A06B0;
    /**
     * resourceIdUpperR7, 0x06E6, skips 0x06E5, the only unused value in the digit-7 upper half.
     */
    public static final int resourceIdUpperR7 = 0x7F0A06E6;

    public static final int resourceIdUpperS0 = 0x7F0A055A;
    public static final int resourceIdUpperS1 = 0x7F0A058E;
    public static final int resourceIdUpperS2 = 0x7F0A05C5;
    public static final int resourceIdUpperS3 = 0x7F0A0602;
    public static final int resourceIdUpperS4 = 0x7F0A0644;
    public static final int resourceIdUpperS5 = 0x7F0A067B;
    public static final int resourceIdUpperS6 = 0x7F0A06B1;
    public static final int resourceIdUpperS7 = 0x7F0A06E7;

    public static final int resourceIdUpperT0 = 0x7F0A055B;
    public static final int resourceIdUpperT1 = 0x7F0A058F;
    public static final int resourceIdUpperT2 = 0x7F0A05C6;
    public static final int resourceIdUpperT3 = 0x7F0A0603;
    public static final int resourceIdUpperT4 = 0x7F0A0645;
    public static final int resourceIdUpperT5 = 0x7F0A067C;
    public static final int resourceIdUpperT6 = 0x7F0A06B2;
    public static final int resourceIdUpperT7 = 0x7F0A06E8;

    public static final int resourceIdUpperU0 = 0x7F0A055C;
    public static final int resourceIdUpperU1 = 0x7F0A0590;
    public static final int resourceIdUpperU2 = 0x7F0A05C7;
    public static final int resourceIdUpperU3 = 0x7F0A0604;
    public static final int resourceIdUpperU4 = 0x7F0A0646;
    public static final int resourceIdUpperU5 = 0x7F0A067D;
    public static final int resourceIdUpperU6 = 0x7F0A06B3;
    public static final int resourceIdUpperU7 = 0x7F0A06E9;

    public static final int resourceIdUpperV0 = 0x7F0A055D;
    public static final int resourceIdUpperV1 = 0x7F0A0591;
    public static final int resourceIdUpperV2 = 0x7F0A05C9;
    public static final int resourceIdUpperV3 = 0x7F0A0605;
    public static final int resourceIdUpperV4 = 0x7F0A0647;
    public static final int resourceIdUpperV5 = 0x7F0A067E;
    public static final int resourceIdUpperV6 = 0x7F0A06B4;
    public static final int resourceIdUpperV7 = 0x7F0A06EA;

    public static final int resourceIdUpperW0 = 0x7F0A055E;
    public static final int resourceIdUpperW1 = 0x7F0A0592;
    public static final int resourceIdUpperW2 = 0x7F0A05CA;
    public static final int resourceIdUpperW3 = 0x7F0A0606;
    public static final int resourceIdUpperW4 = 0x7F0A0648;
    public static final int resourceIdUpperW5 = 0x7F0A067F;
    public static final int resourceIdUpperW6 = 0x7F0A06B5;
    public static final int resourceIdUpperW7 = 0x7F0A06EB;

    public static final int resourceIdUpperX0 = 0x7F0A055F;
    public static final int resourceIdUpperX1 = 0x7F0A0593;
    public static final int resourceIdUpperX2 = 0x7F0A05CB;
    public static final int resourceIdUpperX3 = 0x7F0A0607;
    public static final int resourceIdUpperX4 = 0x7F0A0649;
    public static final int resourceIdUpperX5 = 0x7F0A0680;
    public static final int resourceIdUpperX6 = 0x7F0A06B6;
    public static final int resourceIdUpperX7 = 0x7F0A06EC;

    public static final int resourceIdUpperY0 = 0x7F0A0560;
    public static final int resourceIdUpperY1 = 0x7F0A0594;
    public static final int resourceIdUpperY2 = 0x7F0A05CC;
    public static final int resourceIdUpperY3 = 0x7F0A0608;
    public static final int resourceIdUpperY4 = 0x7F0A064A;
    public static final int resourceIdUpperY5 = 0x7F0A0681;
    public static final int resourceIdUpperY6 = 0x7F0A06B7;
    public static final int resourceIdUpperY7 = 0x7F0A06ED;

    /**
     * resourceIdUpperZ0 through resourceIdUpperZ7 each close their digit's upper half, and each is
     * followed at once by the next resourceIdLowerA constant, for example 0x0561 then
     * resourceIdLowerA1 at 0x0562.
     */
    public static final int resourceIdUpperZ0 = 0x7F0A0561;
    public static final int resourceIdUpperZ1 = 0x7F0A0595;
    public static final int resourceIdUpperZ2 = 0x7F0A05CD;
    public static final int resourceIdUpperZ3 = 0x7F0A0609;
    public static final int resourceIdUpperZ4 = 0x7F0A064B;
    public static final int resourceIdUpperZ5 = 0x7F0A0682;
    public static final int resourceIdUpperZ6 = 0x7F0A06B8;
    /**
     * resourceIdUpperZ7, 0x06EE, is the largest resourceIdUpper value; only resourceIdLowerA8 lies
     * above it.
     */
    public static final int resourceIdUpperZ7 = 0x7F0A06EE;

    /**
     * resourceIdLowerA0, 0x0528, opens the digit-suffixed range. The resourceIdLowerA group is the
     * only one with a ninth member, and its members A0 to A7 each open their digit's lower half.
     */
    public static final int resourceIdLowerA0 = 0x7F0A0528;
    /**
     * The digit-1 lower half runs from resourceIdLowerA1, 0x0562, to resourceIdLowerZ1, 0x057B,
     * with no skipped value.
     */
    public static final int resourceIdLowerA1 = 0x7F0A0562;
    public static final int resourceIdLowerA2 = 0x7F0A0596;
    public static final int resourceIdLowerA3 = 0x7F0A05CE;
    public static final int resourceIdLowerA4 = 0x7F0A060A;
    public static final int resourceIdLowerA5 = 0x7F0A064C;
    public static final int resourceIdLowerA6 = 0x7F0A0683;
    public static final int resourceIdLowerA7 = 0x7F0A06B9;
    /**
     * resourceIdLowerA8, 0x7F0A06EF, is the largest value in the class and the single digit-8
     * constant, directly after resourceIdUpperZ7.
     */
    public static final int resourceIdLowerA8 = 0x7F0A06EF;

    public static final int resourceIdLowerB0 = 0x7F0A0529;
    public static final int resourceIdLowerB1 = 0x7F0A0563;
    public static final int resourceIdLowerB2 = 0x7F0A0597;
    public static final int resourceIdLowerB3 = 0x7F0A05CF;
    /**
     * resourceIdLowerB4, 0x060C, skips 0x060B, the first of twelve unused values in the digit-4
     * lower half, which spans 38 places, 0x060A to 0x062F, for 26 constants.
     */
    public static final int resourceIdLowerB4 = 0x7F0A060C;
    public static final int resourceIdLowerB5 = 0x7F0A064D;
    public static final int resourceIdLowerB6 = 0x7F0A0684;
    public static final int resourceIdLowerB7 = 0x7F0A06BA;

    public static final int resourceIdLowerC0 = 0x7F0A052A;
    public static final int resourceIdLowerC1 = 0x7F0A0564;
    public static final int resourceIdLowerC2 = 0x7F0A0598;
    public static final int resourceIdLowerC3 = 0x7F0A05D0;
    public static final int resourceIdLowerC4 = 0x7F0A060D;
    public static final int resourceIdLowerC5 = 0x7F0A064E;
    public static final int resourceIdLowerC6 = 0x7F0A0685;
    public static final int resourceIdLowerC7 = 0x7F0A06BB;

    public static final int resourceIdLowerD0 = 0x7F0A052B;
    public static final int resourceIdLowerD1 = 0x7F0A0565;
    public static final int resourceIdLowerD2 = 0x7F0A0599;
    public static final int resourceIdLowerD3 = 0x7F0A05D1;
    public static final int resourceIdLowerD4 = 0x7F0A060E;
    public static final int resourceIdLowerD5 = 0x7F0A064F;
    public static final int resourceIdLowerD6 = 0x7F0A0686;
    public static final int resourceIdLowerD7 = 0x7F0A06BC;

    public static final int resourceIdLowerE0 = 0x7F0A052C;
    public static final int resourceIdLowerE1 = 0x7F0A0566;
    public static final int resourceIdLowerE2 = 0x7F0A059A;
    public static final int resourceIdLowerE3 = 0x7F0A05D2;
    /**
     * resourceIdLowerE4, 0x0610, skips 0x060F.
     */
    public static final int resourceIdLowerE4 = 0x7F0A0610;
    public static final int resourceIdLowerE5 = 0x7F0A0650;
    public static final int resourceIdLowerE6 = 0x7F0A0687;
    public static final int resourceIdLowerE7 = 0x7F0A06BD;

    public static final int resourceIdLowerF0 = 0x7F0A052D;
    public static final int resourceIdLowerF1 = 0x7F0A0567;
    public static final int resourceIdLowerF2 = 0x7F0A059B;
    public static final int resourceIdLowerF3 = 0x7F0A05D3;
    public static final int resourceIdLowerF4 = 0x7F0A0611;
    public static final int resourceIdLowerF5 = 0x7F0A0651;
    public static final int resourceIdLowerF6 = 0x7F0A0688;
    public static final int resourceIdLowerF7 = 0x7F0A06BE;

    public static final int resourceIdLowerG0 = 0x7F0A052E;
    public static final int resourceIdLowerG1 = 0x7F0A0568;
    public static final int resourceIdLowerG2 = 0x7F0A059C;
    public static final int resourceIdLowerG3 = 0x7F0A05D4;
    public static final int resourceIdLowerG4 = 0x7F0A0612;
    public static final int resourceIdLowerG5 = 0x7F0A0652;
    public static final int resourceIdLowerG6 = 0x7F0A0689;
    public static final int resourceIdLowerG7 = 0x7F0A06BF;

    /**
     * resourceIdLowerH0, 0x0530, skips 0x052F, the first gap in the digit-0 lower half.
     */
    public static final int resourceIdLowerH0 = 0x7F0A0530;
    public static final int resourceIdLowerH1 = 0x7F0A0569;
    public static final int resourceIdLowerH2 = 0x7F0A059D;
    public static final int resourceIdLowerH3 = 0x7F0A05D5;
    /**
     * resourceIdLowerH4, 0x0616, is four above resourceIdLowerG4, leaving 0x0613 to 0x0615 unused.
     */
    public static final int resourceIdLowerH4 = 0x7F0A0616;
    public static final int resourceIdLowerH5 = 0x7F0A0653;
    public static final int resourceIdLowerH6 = 0x7F0A068A;
    public static final int resourceIdLowerH7 = 0x7F0A06C0;

    public static final int resourceIdLowerI0 = 0x7F0A0531;
    public static final int resourceIdLowerI1 = 0x7F0A056A;
    /**
     * resourceIdLowerI2, 0x059F, skips 0x059E, the only gap in the digit-2 lower half.
     */
    public static final int resourceIdLowerI2 = 0x7F0A059F;
    public static final int resourceIdLowerI3 = 0x7F0A05D6;
    /**
     * resourceIdLowerI4, 0x061A, is again four above its predecessor, leaving 0x0617 to 0x0619;
     * these two steps of four are the widest among the digit-suffixed constants.
     */
    public static final int resourceIdLowerI4 = 0x7F0A061A;
    public static final int resourceIdLowerI5 = 0x7F0A0654;
    public static final int resourceIdLowerI6 = 0x7F0A068B;
    public static final int resourceIdLowerI7 = 0x7F0A06C1;

    public static final int resourceIdLowerJ0 = 0x7F0A0532;
    public static final int resourceIdLowerJ1 = 0x7F0A056B;
    public static final int resourceIdLowerJ2 = 0x7F0A05A0;
    public static final int resourceIdLowerJ3 = 0x7F0A05D7;
    public static final int resourceIdLowerJ4 = 0x7F0A061B;
    public static final int resourceIdLowerJ5 = 0x7F0A0655;
    /**
     * resourceIdLowerJ6, 0x068D, skips 0x068C, the only gap in the digit-6 lower half.
     */
    public static final int resourceIdLowerJ6 = 0x7F0A068D;
    public static final int resourceIdLowerJ7 = 0x7F0A06C2;

    /**
     * resourceIdLowerK0, 0x0534, skips 0x0533; the digit-0 lower half has one more gap, 0x053E.
     */
    public static final int resourceIdLowerK0 = 0x7F0A0534;
    public static final int resourceIdLowerK1 = 0x7F0A056C;
    public static final int resourceIdLowerK2 = 0x7F0A05A1;
    public static final int resourceIdLowerK3 = 0x7F0A05D8;
    public static final int resourceIdLowerK4 = 0x7F0A061C;
    public static final int resourceIdLowerK5 = 0x7F0A0656;
    public static final int resourceIdLowerK6 = 0x7F0A068E;
    public static final int resourceIdLowerK7 = 0x7F0A06C3;

    public static final int resourceIdLowerL0 = 0x7F0A0535;
    public static final int resourceIdLowerL1 = 0x7F0A056D;
    public static final int resourceIdLowerL2 = 0x7F0A05A2;
    public static final int resourceIdLowerL3 = 0x7F0A05D9;
    public static final int resourceIdLowerL4 = 0x7F0A061D;
    public static final int resourceIdLowerL5 = 0x7F0A0657;
    public static final int resourceIdLowerL6 = 0x7F0A068F;
    public static final int resourceIdLowerL7 = 0x7F0A06C4;

    public static final int resourceIdLowerM0 = 0x7F0A0536;
    public static final int resourceIdLowerM1 = 0x7F0A056E;
    public static final int resourceIdLowerM2 = 0x7F0A05A3;
    public static final int resourceIdLowerM3 = 0x7F0A05DA;
    public static final int resourceIdLowerM4 = 0x7F0A061E;
    public static final int resourceIdLowerM5 = 0x7F0A0658;
    public static final int resourceIdLowerM6 = 0x7F0A0690;
    public static final int resourceIdLowerM7 = 0x7F0A06C5;

    public static final int resourceIdLowerN0 = 0x7F0A0537;
    public static final int resourceIdLowerN1 = 0x7F0A056F;
    public static final int resourceIdLowerN2 = 0x7F0A05A4;
    public static final int resourceIdLowerN3 = 0x7F0A05DB;
    public static final int resourceIdLowerN4 = 0x7F0A061F;
    public static final int resourceIdLowerN5 = 0x7F0A0659;
    public static final int resourceIdLowerN6 = 0x7F0A0691;
    public static final int resourceIdLowerN7 = 0x7F0A06C6;

    public static final int resourceIdLowerO0 = 0x7F0A0538;
    public static final int resourceIdLowerO1 = 0x7F0A0570;
    public static final int resourceIdLowerO2 = 0x7F0A05A5;
    public static final int resourceIdLowerO3 = 0x7F0A05DC;
    public static final int resourceIdLowerO4 = 0x7F0A0620;
    public static final int resourceIdLowerO5 = 0x7F0A065A;
    public static final int resourceIdLowerO6 = 0x7F0A0692;
    public static final int resourceIdLowerO7 = 0x7F0A06C7;

    public static final int resourceIdLowerP0 = 0x7F0A0539;
    public static final int resourceIdLowerP1 = 0x7F0A0571;
    public static final int resourceIdLowerP2 = 0x7F0A05A6;
    public static final int resourceIdLowerP3 = 0x7F0A05DD;
    public static final int resourceIdLowerP4 = 0x7F0A0621;
    public static final int resourceIdLowerP5 = 0x7F0A065B;
    public static final int resourceIdLowerP6 = 0x7F0A0693;
    public static final int resourceIdLowerP7 = 0x7F0A06C8;

    public static final int resourceIdLowerQ0 = 0x7F0A053A;
    public static final int resourceIdLowerQ1 = 0x7F0A0572;
    public static final int resourceIdLowerQ2 = 0x7F0A05A7;
    /**
     * resourceIdLowerQ3, 0x05DF, skips 0x05DE; with 0x05E8 these are the two gaps of the digit-3
     * lower half.
     */
    public static final int resourceIdLowerQ3 = 0x7F0A05DF;
    public static final int resourceIdLowerQ4 = 0x7F0A0622;
    public static final int resourceIdLowerQ5 = 0x7F0A065C;
    public static final int resourceIdLowerQ6 = 0x7F0A0694;
    public static final int resourceIdLowerQ7 = 0x7F0A06C9;

    public static final int resourceIdLowerR0 = 0x7F0A053B;
    public static final int resourceIdLowerR1 = 0x7F0A0573;
    public static final int resourceIdLowerR2 = 0x7F0A05A8;
    public static final int resourceIdLowerR3 = 0x7F0A05E0;
    /**
     * resourceIdLowerR4, 0x0625, is three above resourceIdLowerQ4, leaving 0x0623 and 0x0624
     * unused.
     */
    public static final int resourceIdLowerR4 = 0x7F0A0625;
    public static final int resourceIdLowerR5 = 0x7F0A065D;
    public static final int resourceIdLowerR6 = 0x7F0A0695;
    public static final int resourceIdLowerR7 = 0x7F0A06CA;

    public static final int resourceIdLowerS0 = 0x7F0A053C;
    public static final int resourceIdLowerS1 = 0x7F0A0574;
    public static final int resourceIdLowerS2 = 0x7F0A05A9;
    public static final int resourceIdLowerS3 = 0x7F0A05E1;
    public static final int resourceIdLowerS4 = 0x7F0A0626;
    public static final int resourceIdLowerS5 = 0x7F0A065E;
    public static final int resourceIdLowerS6 = 0x7F0A0696;
    public static final int resourceIdLowerS7 = 0x7F0A06CB;

    public static final int resourceIdLowerT0 = 0x7F0A053D;
    public static final int resourceIdLowerT1 = 0x7F0A0575;
    public static final int resourceIdLowerT2 = 0x7F0A05AA;
    public static final int resourceIdLowerT3 = 0x7F0A05E2;
    public static final int resourceIdLowerT4 = 0x7F0A0627;
    public static final int resourceIdLowerT5 = 0x7F0A065F;
    public static final int resourceIdLowerT6 = 0x7F0A0697;
    public static final int resourceIdLowerT7 = 0x7F0A06CC;

    /**
     * resourceIdLowerU0, 0x053F, follows the unused 0x053E, and V0 to Z0 then run consecutively up
     * to 0x0544.
     */
    public static final int resourceIdLowerU0 = 0x7F0A053F;
    public static final int resourceIdLowerU1 = 0x7F0A0576;
    public static final int resourceIdLowerU2 = 0x7F0A05AB;
    public static final int resourceIdLowerU3 = 0x7F0A05E3;
    public static final int resourceIdLowerU4 = 0x7F0A0628;
    public static final int resourceIdLowerU5 = 0x7F0A0660;
    public static final int resourceIdLowerU6 = 0x7F0A0698;
    public static final int resourceIdLowerU7 = 0x7F0A06CD;

    public static final int resourceIdLowerV0 = 0x7F0A0540;
    public static final int resourceIdLowerV1 = 0x7F0A0577;
    public static final int resourceIdLowerV2 = 0x7F0A05AC;
    public static final int resourceIdLowerV3 = 0x7F0A05E4;
    public static final int resourceIdLowerV4 = 0x7F0A0629;
    public static final int resourceIdLowerV5 = 0x7F0A0661;
    public static final int resourceIdLowerV6 = 0x7F0A0699;
    public static final int resourceIdLowerV7 = 0x7F0A06CE;

    public static final int resourceIdLowerW0 = 0x7F0A0541;
    public static final int resourceIdLowerW1 = 0x7F0A0578;
    public static final int resourceIdLowerW2 = 0x7F0A05AD;
    public static final int resourceIdLowerW3 = 0x7F0A05E5;
    public static final int resourceIdLowerW4 = 0x7F0A062A;
    /**
     * resourceIdLowerW5, 0x0663, skips 0x0662, the only gap in the digit-5 lower half.
     */
    public static final int resourceIdLowerW5 = 0x7F0A0663;
    public static final int resourceIdLowerW6 = 0x7F0A069A;
    /**
     * resourceIdLowerW7, 0x06D0, skips 0x06CF, the only gap in the digit-7 lower half.
     */
    public static final int resourceIdLowerW7 = 0x7F0A06D0;

    public static final int resourceIdLowerX0 = 0x7F0A0542;
    public static final int resourceIdLowerX1 = 0x7F0A0579;
    public static final int resourceIdLowerX2 = 0x7F0A05AE;
    public static final int resourceIdLowerX3 = 0x7F0A05E6;
    /**
     * resourceIdLowerX4, 0x062C, and resourceIdLowerY4, 0x062E, each step by two, over 0x062B and
     * 0x062D.
     */
    public static final int resourceIdLowerX4 = 0x7F0A062C;
    public static final int resourceIdLowerX5 = 0x7F0A0664;
    public static final int resourceIdLowerX6 = 0x7F0A069B;
    public static final int resourceIdLowerX7 = 0x7F0A06D1;

    public static final int resourceIdLowerY0 = 0x7F0A0543;
    public static final int resourceIdLowerY1 = 0x7F0A057A;
    public static final int resourceIdLowerY2 = 0x7F0A05AF;
    public static final int resourceIdLowerY3 = 0x7F0A05E7;
    public static final int resourceIdLowerY4 = 0x7F0A062E;
    public static final int resourceIdLowerY5 = 0x7F0A0665;
    public static final int resourceIdLowerY6 = 0x7F0A069C;
    public static final int resourceIdLowerY7 = 0x7F0A06D2;

    public static final int resourceIdLowerZ0 = 0x7F0A0544;
    public static final int resourceIdLowerZ1 = 0x7F0A057B;
    public static final int resourceIdLowerZ2 = 0x7F0A05B0;
    /**
     * resourceIdLowerZ3, 0x05E9, skips 0x05E8.
     */
    public static final int resourceIdLowerZ3 = 0x7F0A05E9;
    public static final int resourceIdLowerZ4 = 0x7F0A062F;
    public static final int resourceIdLowerZ5 = 0x7F0A0666;
    public static final int resourceIdLowerZ6 = 0x7F0A069D;
    /**
     * resourceIdLowerZ7, 0x06D3, ends the last lower half, with resourceIdUpperA7 at 0x06D4 right
     * after; in every digit the resourceIdLowerZ value lies below that digit's resourceIdUpperA
     * value, by one, or by two for digits 3 and 4.
     */
    public static final int resourceIdLowerZ7 = 0x7F0A06D3;
}
