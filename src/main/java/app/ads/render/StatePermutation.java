/*
 * Runs a fixed boolean circuit over the numbered 32-bit words of the PermutationState held by this
 * object. The words are rewritten in place using only AND, OR, XOR and NOT, so each of the 32 bit
 * positions is worked out on its own, with no carries or shifts. permuteState runs in stages. Each
 * stage folds several words into one new value, stores it in a word such as w7, w26, w39, w46,
 * w50, w75, w78, w87 or w99, and then spreads it into derived words that later stages read back.
 * Since nearly every statement reads words written by earlier ones, the order of statements is
 * part of the result. Both constructors only store the state reference, so whatever the last call
 * left in the words is the input to the next call.
 */
package app.ads.render;

/**
 * Its only field is the state, so two instances built on the same PermutationState act on the very
 * same words and see each other's changes.
 */
public final class StatePermutation implements Permutation {

    /**
     * Only the reference is final; the int words inside are overwritten on every permuteState call
     * and, being reachable from outside, can also be read or set between calls. Because the
     * reference never changes, every local alias taken inside permuteState refers to this one
     * object.
     */
    public final PermutationState state;

    /**
     * Keeps the given object as is, with no copy, so the caller and this permutation share one set
     * of words. A null argument is stored without complaint; it only fails with a
     * NullPointerException once permuteState touches a field.
     */
    public StatePermutation(PermutationState state) {
        this.state = state;
    }

    /**
     * Runs one bitsliced mixing round over the shared state words in place.
     * Neither byte array is read or written.
     */
    @Override
    public final void permuteState(byte[] input, byte[] output) {
        // permutationState1 through permutationState10 below re-read the same final field and so
        // name the same object. This is why some statements write through one alias and read
        // through another without any difference in effect.
        PermutationState permutationState = this.state;
        // Evaluated from the innermost assignment out: w1 becomes ((w2 ^ w1) & ~w3) ^ w4, then w0
        // becomes (~(w1 ^ w0) & w5) ^ w6, and t is that value XOR w7. The new w0 and w1 are
        // overwritten again a few statements below, so only t carries this result forward.
        int t = (permutationState.w0 = (permutationState.w0 = ~(permutationState.w0 = (permutationState.w1 = (permutationState.w1 = (permutationState.w1 = permutationState.w2
                ^ permutationState.w1) & ~permutationState.w3) ^ permutationState.w4) ^ permutationState.w0) & permutationState.w5) ^ permutationState.w6) ^ permutationState.w7;
        // w7 keeps t as the first stage result. It is read back later as t91, after the
        // intervening statements have used w7's slot for nothing else.
        permutationState.w7 = t;
        // v8 is the value of w8 at entry. Later statements that read w8 before it is first
        // rewritten (v8b, t78) get the same bits, while v8c, read after the rewrite, does not.
        int v8 = permutationState.w8;
        // t1, t6 and t7 split the bits of t and v8. With t = 1100 and v8 = 1010 in the low bits,
        // t1 = ~v8 & t = 0100 (only t set), t6 = t & v8 = 1000 (both set) and t7 = ~t6 & v8 = 0010
        // (only v8 set).
        int t1 = ~v8 & t;
        permutationState.w0 = t1;
        int t2 = permutationState.w9;
        // t2 is w9 at entry. t3 = t2 & t1, t4 = ~t & t2 and t5 = t2 & t are kept as locals for use
        // much later in the stage; w6, w5 and w1 hold them only until later statements overwrite
        // those words.
        int t3 = permutationState.w6 = t2 & t1;
        int t4 = permutationState.w5 = ~t & t2;
        int t5 = permutationState.w1 = t2 & t;
        int t6 = t & v8;
        permutationState.w4 = t6;
        int t7 = ~t6 & v8;
        permutationState.w2 = t7;
        // w14 absorbs the both-set bits t6 by XOR; t8 keeps that result for the w15 and w16 terms
        // below.
        int t8 = permutationState.w14 ^ t6;
        permutationState.w14 = t8;
        // w1 first becomes t5 ^ t6, that is (w9 & t) ^ (t & v8). w11 then keeps its AND with w10,
        // and w1 is reset to its OR with w10. Both use the XOR value, so these two statements must
        // stay in this order.
        int t9 = t5 ^ t6;
        permutationState.w1 = t9;
        int t10 = permutationState.w10;
        permutationState.w11 = t10 & t9;
        permutationState.w1 = t9 | t10;
        // Three nested assignments leave w12 = ((t2 & t6) ^ t) | t10, where t10 is w10 at entry.
        // t11 keeps this for the w12 and w17 update further down.
        int t11 = permutationState.w12 = (permutationState.w12 = (permutationState.w12 = t2 & t6) ^ t) | t10;
        // w13 still holds its entry value here. It is XORed with t6 and stored back, and t12 feeds
        // the next three products with t10.
        int t12 = permutationState.w13 ^ t6;
        permutationState.w13 = t12;
        int t13 = permutationState.w15 = (permutationState.w15 = t10 & t12) ^ t8;
        int t14 = permutationState.w16 = t8 ^ (permutationState.w16 = t12 | t10);
        // From the inside out: w17 ^= t, then w17 &= t10, then w17 = t12 ^ w17. Each step reads
        // the w17 just written, so the old w17 enters only once, through the first XOR.
        int t15 = permutationState.w17 = t12 ^ (permutationState.w17 = (permutationState.w17 ^= t) & t10);
        int t16 = permutationState.w18;
        // t16 is w18 at entry. Masking t15 with ~t16 gives t17, which is XORed into the final w17
        // value further down.
        int t17 = permutationState.w17 = ~t16 & t15;
        // t18 = t | v8 replaces w13, which at this point held t12. t12 is kept in a local, so the
        // later products that need it do not read w13.
        int t18 = t | v8;
        permutationState.w13 = t18;
        // t19, t21, t23 and t25 only copy earlier locals. They keep the values from when they were
        // made, even though the words those values came from are rewritten below.
        int t19 = t14;
        // From the inside out: w14 = ~t18 & t2, then w14 ^= v8, then w14 &= t10. This discards the
        // w14 value set a few statements above, and t20 keeps the new one for the w14 rewrite that
        // follows.
        int t20 = permutationState.w14 = (permutationState.w14 = (permutationState.w14 = ~t18 & t2) ^ v8) & t10;
        int t21 = t6;
        // w19 is set twice in a row. First it holds t2 & t18; then the following statement stores
        // t22 = that ^ t7, so only t22 remains in the word.
        int t22 = (permutationState.w19 = t2 & t18) ^ t7;
        permutationState.w19 = t22;
        int t23 = t13;
        int t24 = permutationState.w20 = t10 | t22;
        int t25 = t7;
        // w21 is read here with its entry value, before w21 is overwritten below. Moving any w21
        // write above this statement would change t26 and, through it, w23.
        int t26 = permutationState.w20 = permutationState.w21 ^ t24;
        permutationState.w14 = (permutationState.w14 = t22 ^ t20) & ~t16;
        int t27 = permutationState.w19 = t2 & t18;
        // t28 = ~v8 & (t | v8) works out to the same bits as t1. With t = 1100 and v8 = 1010: t18
        // = 1110 and t28 = 0100. It is stored in w13 for the next two statements.
        int t28 = ~v8 & t18;
        permutationState.w13 = t28;
        // w19 is rebuilt as ((t2 & t18) ^ t28) | t10; t29 keeps it for the XOR chain that yields
        // t36.
        int t29 = permutationState.w19 = (permutationState.w19 = t27 ^ t28) | t10;
        // w21 is overwritten only after its entry value has been used for t26. It becomes ((~t28 &
        // t2) ^ t1) & ~t10, kept as t30.
        int t30 = permutationState.w21 = (permutationState.w21 = (permutationState.w21 = ~t28 & t2) ^ t1) & ~t10;
        // t31 = ~t & v8 is stored in w24. w24 is read back later as part of w13's masking in the
        // following stage.
        int t31 = ~t & v8;
        permutationState.w24 = t31;
        int t32 = t1;
        // w22 absorbs t31 by XOR. t33 keeps the result, which feeds w23, w20 and the t37 chain.
        int t33 = permutationState.w22 ^ t31;
        permutationState.w22 = t33;
        // From the inside out: w23 = ~t10 & t33, then w23 = t4 ^ w23, then w23 |= t16, then w23 ^=
        // t26. The final w23 is read back when the w20 chain builds t160.
        permutationState.w23 = (permutationState.w23 = (permutationState.w23 = t4 ^ (permutationState.w23 = ~t10 & t33)) | t16) ^ t26;
        // This replaces w20 (which held t26) with ((~t10 & t33) ^ t). The following OR with t16
        // uses t16, the entry value of w18.
        permutationState.w20 = (permutationState.w20 = (permutationState.w20 = ~t10 & t33) ^ t) | t16;
        // w5 is rebuilt as (t2 & t31) ^ t28. w21 then becomes (w5 ^ t30) | t16, and t34 keeps it
        // for t36.
        int t34 = permutationState.w21 = (permutationState.w21 = (permutationState.w5 = (permutationState.w5 = t2 & t31) ^ t28) ^ t30) | t16;
        // t35 = t ^ v8 goes into w13. w13 is not written again until it is read back in the second
        // half of the round, so the w49 and w13 masks there see exactly t ^ v8.
        int t35 = t ^ v8;
        permutationState.w13 = t35;
        // From the inside out: w6 = t35 ^ t3, then w12 = w6 ^ t11, then w17 = t17 ^ w12. Three
        // words end up holding three stages of the same XOR chain.
        permutationState.w17 = t17 ^ (permutationState.w12 = (permutationState.w6 = t35 ^ t3) ^ t11);
        // The assignment chain runs w12 = t25 ^ (~t35 & t2), then w19 = w12 ^ t29, then w21 = w19
        // ^ t34. t36 is that last value and the start of the t39 expression.
        int t36 = permutationState.w21 = (permutationState.w19 = (permutationState.w12 = t25 ^ (permutationState.w12 = ~t35 & t2)) ^ t29) ^ t34;
        // From the inside out: w19 = ~t35 & t2, XOR t32, AND t10, XOR t33, AND ~t16, then XOR t23.
        // t37 is the result and is masked with w25 next.
        int t37 = permutationState.w19 = t23 ^ (permutationState.w19 = (permutationState.w19 = (permutationState.w19 = (permutationState.w19 = t32
                ^ (permutationState.w19 = ~t35 & t2)) & t10) ^ t33) & ~t16);
        // t38 is w25 at entry. It masks both w19 here and the long w15 chain below; w25 is
        // replaced only much later by t287.
        int t38 = permutationState.w25;
        permutationState.w19 = ~t37 & t38;
        // From the inside out, w15 takes t35 & t2, XOR t32, AND ~t10, XOR t21, AND ~t16, XOR t19,
        // AND t38, then XOR t36. t39 is w15 ^ w26, the second stage result.
        int t39 = (permutationState.w15 = t36 ^ (permutationState.w15 = (permutationState.w15 = t19 ^ (permutationState.w15 = (permutationState.w15 = t21
                ^ (permutationState.w15 = (permutationState.w15 = t32 ^ (permutationState.w15 = t35 & t2)) & ~t10)) & ~t16)) & t38)) ^ permutationState.w26;
        permutationState.w26 = t39;
        // Each of w27, w28 and w31 is masked with t39 and then XORed with the next word's value
        // from before it is rewritten. w28 is read here before the following statement overwrites
        // it.
        int t40 = permutationState.w27 = (permutationState.w27 &= t39) ^ permutationState.w28;
        int v29 = permutationState.w29;
        permutationState.w28 = (permutationState.w28 = t39 & v29) ^ permutationState.w30;
        int t41 = permutationState.w31 = (permutationState.w31 &= t39) ^ permutationState.w32;
        int v33 = permutationState.w33;
        int t42 = permutationState.w31 = t41 & v33;
        // From the inside out: w34 |= t39, then w34 = v29 ^ w34, then w31 = w34 ^ t42. t43 is w31
        // XOR t2 (w9 at entry) and is one of the two inputs to the products that follow.
        int t43 = (permutationState.w31 = (permutationState.w34 = v29 ^ (permutationState.w34 |= t39)) ^ t42) ^ t2;
        permutationState.w31 = t43;
        int t44 = permutationState.w35;
        // w34, w29, w32, w30, w15, w21 and w16 store masks of t43 and t44 (w35 at entry). With t43
        // = 1100 and t44 = 1010: w34 = 1000, w29 = 0010, w32 = 0100, w15 = 0110, w21 = 1110 and
        // w16 = 0010. These words are read back as t66, t74, t68, v21, v16 and t60-derived terms
        // after t59 is formed.
        permutationState.w29 = ~(permutationState.w34 = t43 & t44) & t44;
        permutationState.w32 = ~t44 & t43;
        permutationState.w30 = permutationState.w36 & t43;
        permutationState.w15 = t43 ^ t44;
        permutationState.w21 = t44 | t43;
        permutationState.w16 = ~t43 & t44;
        // From the inside out: w37 = ~w37 & t39, XOR w38, then ~ & v33, then XOR t40. t45 is that
        // value XOR w39, the third stage result.
        int t45 = (permutationState.w37 = t40
                ^ (permutationState.w37 = ~(permutationState.w37 = (permutationState.w37 = ~permutationState.w37 & t39) ^ permutationState.w38) & v33))
                ^ permutationState.w39;
        permutationState.w39 = t45;
        int v40 = permutationState.w40;
        // (t45 | v40) ^ v40 equals t45 & ~v40. With t45 = 1100 and v40 = 1010: 1110 ^ 1010 = 0100.
        int t46 = permutationState.w37 = (permutationState.w37 = t45 | v40) ^ v40;
        int t47 = permutationState.w41;
        permutationState.w37 = t46 & ~t47;
        // w27, w38, w0, w22 and w12 are overwritten with masks of t45, v40 and t47 (w41 at entry).
        // w38 and w0 are read later by the w40 and w140 updates in the t168 stage.
        permutationState.w27 = ~t45;
        permutationState.w38 = (permutationState.w38 = ~t45 & v40) | t47;
        permutationState.w22 = (permutationState.w0 = v40 ^ t45) & t47;
        permutationState.w12 = t45 | v40;
        // Two chains are joined by XOR. w42 becomes ~((w42 & t39) ^ w43) & v33, and w44 becomes
        // (~w44 & t39) ^ w45. t48 is their XOR with w46, the next stage result.
        int t48 = (permutationState.w42 = (permutationState.w42 = ~(permutationState.w42 = (permutationState.w42 &= t39) ^ permutationState.w43) & v33)
                ^ (permutationState.w44 = (permutationState.w44 = ~permutationState.w44 & t39) ^ permutationState.w45)) ^ permutationState.w46;
        permutationState.w46 = t48;
        int v47 = permutationState.w47;
        // w42 and w44 receive the same value, t48 & ~v47, which is stored in two separate words.
        permutationState.w42 = ~v47 & t48;
        permutationState.w44 = t48 & ~v47;
        // w48 is first masked by t39. The next statement XORs in v49 (w49 at entry) through the
        // second alias, which names the same object.
        permutationState.w48 = t39 & permutationState.w48;
        int v49 = permutationState.w49;
        PermutationState permutationState1 = this.state;
        permutationState.w48 = v49 ^ permutationState1.w48;
        // From the inside out: w48 = w33 & ~w48, then XOR w28 (the value set from t39 and v29
        // above). t49 is that XOR w50, and is stored back in w50.
        int t49 = (permutationState1.w48 = (permutationState1.w48 = permutationState1.w33 & ~permutationState1.w48) ^ permutationState1.w28) ^ permutationState1.w50;
        permutationState1.w50 = t49;
        int v51 = permutationState1.w51;
        permutationState1.w48 = ~t49 & v51;
        permutationState1.w28 = ~t49;
        // w13 holds t ^ v8 at this point, so w49 = w9 & ~(t ^ v8). w9 has not been written yet in
        // this call and still has its entry value.
        int t50 = permutationState1.w49 = permutationState1.w9 & ~permutationState1.w13;
        // w8 has not been written since v8 was read, so v8b holds the same bits as v8.
        int v8b = permutationState1.w8;
        // From the inside out: w49 = t50 ^ v8b, OR w10, XOR w5, then w14 = w49 ^ w14, w19 = w14 ^
        // w19, and t51 = w19 ^ w3. Each XOR partner is the word's latest value from this call.
        int t51 = (permutationState1.w19 = (permutationState1.w14 = (permutationState1.w49 = (permutationState1.w49 = (permutationState1.w49 = t50 ^ v8b)
                | permutationState1.w10) ^ permutationState1.w5) ^ permutationState1.w14) ^ permutationState1.w19) ^ permutationState1.w3;
        permutationState1.w3 = t51;
        // w52 reads w53 before the following statement rewrites it. After that, w53 is rebuilt
        // three times: (t51 | v54) ^ w55, then (~t52 & v56) ^ w57, then OR v58.
        permutationState1.w52 = (permutationState1.w52 &= ~t51) ^ permutationState1.w53;
        int v54 = permutationState1.w54;
        int t52 = permutationState1.w53 = (permutationState1.w53 = t51 | v54) ^ permutationState1.w55;
        int v56 = permutationState1.w56;
        int t53 = permutationState1.w53 = (permutationState1.w53 = ~t52 & v56) ^ permutationState1.w57;
        int v58 = permutationState1.w58;
        permutationState1.w53 = t53 | v58;
        // From the inside out: w59 &= ~t51, XOR w60, then ~ & v56. t54 keeps the result; w60 is
        // read here before it is rewritten two statements below.
        int t54 = permutationState1.w59 = ~(permutationState1.w59 = (permutationState1.w59 &= ~t51) ^ permutationState1.w60) & v56;
        int t55 = permutationState1.w61 = ~permutationState1.w61 & t51;
        int v62 = permutationState1.w62;
        int t56 = permutationState1.w61 = t55 ^ v62;
        int t57 = permutationState1.w60 = v62 ^ (permutationState1.w60 = ~t51 & v54);
        // From the inside out: w63 |= t51, XOR w64, then ~ & v56, then XOR t56. t58 carries the
        // result into the w65 chain.
        int t58 = permutationState1.w63 = t56 ^ (permutationState1.w63 = ~(permutationState1.w63 = (permutationState1.w63 |= t51) ^ permutationState1.w64) & v56);
        // From the inside out: w65 |= t51, XOR w66, AND v56, XOR t57, OR v58, XOR t58. t59 is w65
        // ^ w67 and becomes the new w67, a fourth stage result.
        int t59 = (permutationState1.w65 = (permutationState1.w65 = (permutationState1.w65 = (permutationState1.w65 = v56
                & (permutationState1.w65 = (permutationState1.w65 |= t51) ^ permutationState1.w66)) ^ t57) | v58) ^ t58) ^ permutationState1.w67;
        permutationState1.w67 = t59;
        // t60 re-reads w31, which still holds t43. v16, t63, t66, t68, v21, t74 and t76 likewise
        // pick up the t43/t44 masks stored earlier, w36 at entry, and w35, so the following
        // products combine t59 with those masks.
        int t60 = permutationState1.w31;
        int t61 = permutationState1.w65 = ~t60 & t59;
        int v16 = permutationState1.w16;
        int t62 = permutationState1.w65 = t61 ^ v16;
        int t63 = permutationState1.w36;
        int t64 = permutationState1.w65 = t62 & t63;
        // (~t60 & t59) ^ t60 equals t59 | t60. With t59 = 1100 and t60 = 1010: 0100 ^ 1010 = 1110.
        int t65 = (permutationState1.w63 = ~t60 & t59) ^ t60;
        permutationState1.w63 = t65;
        permutationState1.w65 = t64 ^ t65;
        int t66 = permutationState1.w34;
        int t67 = permutationState1.w60 = t59 & t66;
        int t68 = permutationState1.w15;
        int t69 = t67 ^ t68;
        permutationState1.w60 = t69;
        int t70 = t49;
        // w30 still has its entry value here. XORing in t69 gives the value that the t274 stage
        // later masks and combines with w63.
        permutationState1.w30 ^= t69;
        int t71 = ~t66 & t59;
        permutationState1.w66 = t71;
        int t72 = v51;
        permutationState1.w61 = (permutationState1.w61 = ~t63 & t71) ^ t69;
        permutationState1.w66 = (permutationState1.w66 = t71 | t63) ^ t65;
        int v21 = permutationState1.w21;
        // (~v21 & t59) ^ v21 is t59 | v21. The result is then ORed with t63, so w63 ends as t59 |
        // v21 | t63.
        permutationState1.w63 = (permutationState1.w63 = (permutationState1.w63 = ~v21 & t59) ^ v21) | t63;
        int t73 = permutationState1.w60 = t59 & v21;
        int t74 = permutationState1.w32;
        permutationState1.w60 = t73 ^ t74;
        int t75 = permutationState1.w64 = (permutationState1.w64 = t59 & t60) ^ t68;
        int t76 = permutationState1.w35;
        // By the same identity, t77 = t59 | t76. The next use masks ~t76 & t59 with ~t63 and XORs
        // in t77.
        int t77 = permutationState1.w15 = (permutationState1.w15 = ~t76 & t59) ^ t76;
        // t78 and t80 copy v8b and v58 so the w54, w8 and w68 updates below use the values read
        // earlier.
        int t78 = v8b;
        int t79 = permutationState1.w62 = ~t76 & t59;
        int t80 = v58;
        permutationState1.w62 = (permutationState1.w62 = t79 & ~t63) ^ t77;
        int t81 = t59 & t66;
        permutationState1.w15 = t81;
        int t82 = permutationState1.w57 = (permutationState1.w57 = t59 & v16) ^ t76;
        permutationState1.w55 = v16 ^ (permutationState1.w55 = ~t66 & t59);
        permutationState1.w19 = t59 & t74;
        // From the inside out: w14 = t59 & t76, XOR t74, AND ~t63. t75 is XORed in last, so w14 is
        // replaced using three masks of t43/t44 and the w36 mask.
        permutationState1.w14 = t75 ^ (permutationState1.w14 = (permutationState1.w14 = (permutationState1.w14 = t59 & t76) ^ t74) & ~t63);
        permutationState1.w64 = (permutationState1.w64 = t60 ^ t59) ^ t63;
        // From the inside out: w29 ^= t59, then ~w29 & t63, then XOR t81. w29 held ~(t43 & t44) &
        // t44 before this.
        permutationState1.w29 = (permutationState1.w29 = ~(permutationState1.w29 ^= t59) & t63) ^ t81;
        permutationState1.w21 = (permutationState1.w21 = (permutationState1.w21 = ~v21 & t59) | t63) ^ t82;
        permutationState1.w34 = (permutationState1.w34 = (permutationState1.w34 = (permutationState1.w34 = t59 & t66) ^ t76) & t63) ^ t81;
        permutationState1.w59 = (permutationState1.w54 = v54 ^ t51) ^ t54;
        // From the inside out: w54 = w69 | t51, XOR w70, then w68 = w54 ^ w68, then masked by ~t80
        // (w58 at entry).
        permutationState1.w68 = (permutationState1.w68 = (permutationState1.w54 = (permutationState1.w54 = permutationState1.w69 | t51) ^ permutationState1.w70) ^ permutationState1.w68)
                & ~t80;
        // This is the first write to w8 in the call: ((w71 & ~t51) ^ w72) ^ t78, with w54 left
        // holding its complement. Reads of w8 after this point, such as v8c and v8d, see this
        // value.
        permutationState1.w54 = ~(permutationState1.w8 = (permutationState1.w54 = (permutationState1.w54 = permutationState1.w71 & ~t51) ^ permutationState1.w72) ^ t78);
        // From the inside out: w70 = w73 & t51, XOR w74. t83 is that XOR w75 and is stored back in
        // w75.
        int t83 = (permutationState1.w70 = (permutationState1.w70 = permutationState1.w73 & t51) ^ permutationState1.w74) ^ permutationState1.w75;
        permutationState1.w75 = t83;
        int t84 = t72;
        // t84 is w51 at entry. w70, w57, w32, w49, w5 and w43 are set to masks of t83 and t84.
        // With t83 = 1100 and t84 = 1010: w70 = 0010, w57 = 0010, w32 = 1000, w49 = 0010, w5 =
        // 0110 and w43 = ~1100.
        permutationState1.w70 = ~t84 & t83;
        permutationState1.w57 = ~t83 & t84;
        permutationState1.w49 = ~(permutationState1.w32 = t83 & t84) & t84;
        // w45 is the XOR of t83 and t84, restricted to the bits set in t70 (t49).
        permutationState1.w45 = (permutationState1.w5 = t84 ^ t83) & t70;
        permutationState1.w43 = ~t83;
        PermutationState permutationState2 = this.state;
        int t85 = permutationState2.w75;
        int v51b = permutationState2.w51;
        // t85 and v51b re-read t83 and t84 through the new alias. w6 = (t83 | t84) & ~t84, which
        // is t83 & ~t84.
        permutationState2.w6 = (permutationState2.w2 = t85 | v51b) & ~v51b;
        int v3 = permutationState2.w3;
        // v3 is w3, which now holds t51. From the inside out: w76 |= v3, XOR w77, then AND v56b;
        // t87 keeps the final value.
        int t86 = permutationState2.w76 = (permutationState2.w76 |= v3) ^ permutationState2.w77;
        int v56b = permutationState2.w56;
        int t87 = permutationState2.w76 = t86 & v56b;
        // From the inside out: w71 = ~w71 & v3, XOR w72. t88 is that XOR w78 and is stored back in
        // w78; the following two statements mask it with w47 and ~w46 (t48).
        int t88 = (permutationState2.w71 = (permutationState2.w71 = ~permutationState2.w71 & v3) ^ permutationState2.w72) ^ permutationState2.w78;
        permutationState2.w78 = t88;
        permutationState2.w71 = permutationState2.w47 & t88;
        permutationState2.w72 = t88 & ~permutationState2.w46;
        int t89 = permutationState2.w79 |= v3;
        int v80 = permutationState2.w80;
        // From the inside out: w79 = t89 ^ v80, then w82 ^= w79, then w68 ^= w82, then w81 ^= w68.
        // The XOR result passes through four words in turn.
        permutationState2.w81 = (permutationState2.w68 = (permutationState2.w82 = (permutationState2.w79 = t89 ^ v80) ^ permutationState2.w82) ^ permutationState2.w68)
                ^ permutationState2.w81;
        // From the inside out: w83 &= v3, XOR w69, then v56b & ~w83, XOR w52, AND ~w58, XOR w59.
        // w84 then absorbs that by XOR, and w83 is left as w84 & w39, where w39 holds t45.
        permutationState2.w83 = (permutationState2.w84 = (permutationState2.w83 = (permutationState2.w83 = (permutationState2.w83 = (permutationState2.w83 = v56b
                & ~(permutationState2.w83 = (permutationState2.w83 &= v3) ^ permutationState2.w69)) ^ permutationState2.w52) & ~permutationState2.w58) ^ permutationState2.w59)
                ^ permutationState2.w84) & permutationState2.w39;
        // w80 is rebuilt as (~v3 & v80) ^ w85, w76 as t87 ^ w80, and t90 as w76 ^ w53, with w53
        // being the value formed from t51.
        int t90 = permutationState2.w53 = (permutationState2.w76 = t87 ^ (permutationState2.w80 = (permutationState2.w80 = ~v3 & v80) ^ permutationState2.w85))
                ^ permutationState2.w53;
        int t91 = permutationState2.w7;
        // t92 = t90 ^ t91 combines this stage with the first stage value kept in w7. It is stored
        // in w53 and masked with t93 (w41 at entry) in the following statements.
        int t92 = t90 ^ t91;
        permutationState2.w53 = t92;
        int t93 = permutationState2.w41;
        permutationState2.w76 = t92 | t93;
        permutationState2.w80 = t93 & t92;
        permutationState2.w85 = ~t92;
        // From the inside out: w73 = v3 | w73, XOR w74, then w86 absorbs that by XOR, and w73 is
        // set to the complement of the new w86.
        permutationState2.w73 = ~(permutationState2.w86 = (permutationState2.w73 = (permutationState2.w73 = v3 | permutationState2.w73) ^ permutationState2.w74) ^ permutationState2.w86);
        int t94 = permutationState2.w9;
        // w13 still holds t ^ v8 and w24 holds ~t & v8, so w13 becomes (((t ^ v8) & w9) ^ (~t &
        // v8)) & w10, with w9 and w10 at their entry values.
        int t95 = permutationState2.w13 = (permutationState2.w13 = (permutationState2.w13 &= t94) ^ permutationState2.w24) & permutationState2.w10;
        // w7 is now free to reuse, since t91 holds its earlier value. It becomes (w9 & ~t91) ^ w4,
        // where w4 still holds t6.
        int t96 = (permutationState2.w7 = t94 & ~t91) ^ permutationState2.w4;
        permutationState2.w7 = t96;
        int t97 = permutationState2.w13 = (permutationState2.w13 = t95 ^ t96) | permutationState2.w18;
        // From the inside out: w11 = t96 ^ w11, XOR t97, then ~ & w25, then XOR w17. t98 is that
        // XOR w87 and becomes the new w87.
        int t98 = (permutationState2.w13 = (permutationState2.w13 = ~(permutationState2.w13 = (permutationState2.w11 = t96 ^ permutationState2.w11) ^ t97)
                & permutationState2.w25) ^ permutationState2.w17) ^ permutationState2.w87;
        permutationState2.w87 = t98;
        int v88 = permutationState2.w88;
        // t99 = t98 | v88. It and its complement are masked with v90 to rebuild w11 and w13, and
        // the w89-based term t100 is folded into w13.
        int t99 = t98 | v88;
        permutationState2.w13 = t99;
        int t100 = permutationState2.w17 = (permutationState2.w17 = permutationState2.w89 | t99) ^ t98;
        int v90 = permutationState2.w90;
        permutationState2.w11 = t99 & v90;
        permutationState2.w13 = (permutationState2.w13 = ~t99 & v90) ^ t100;
        // t101 = ~t98 & v88. w4 = ~t101 & v88 then reduces to v88 & t98; with t98 = 1100 and v88 =
        // 1010 that is 1000.
        int t101 = ~t98 & v88;
        permutationState2.w17 = t101;
        permutationState2.w4 = ~t101 & v88;
        permutationState2.w91 = (permutationState2.w91 = (permutationState2.w91 ^= t101) & ~v90) ^ permutationState2.w92;
        int t102 = permutationState2.w93 = t101 ^ permutationState2.w93;
        // t103 = t98 & ~v88 replaces w9, which kept its entry value up to here. The final w10 uses
        // it as (~t103 & v90) ^ t102, and w95 absorbs it by XOR.
        int t103 = t98 & ~v88;
        permutationState2.w9 = t103;
        permutationState2.w94 = (permutationState2.w10 = (permutationState2.w10 = ~t103 & v90) ^ t102) ^ permutationState2.w94;
        permutationState2.w95 = t103 ^ permutationState2.w95;
        PermutationState permutationState3 = this.state;
        int v90b = permutationState3.w90;
        // From the inside out: w95 = ~w95 & v90b, then XOR w4 (v88 & t98). t105 is ~t104 & v96,
        // kept for the t110 chain.
        int t104 = permutationState3.w95 = (permutationState3.w95 = ~permutationState3.w95 & v90b) ^ permutationState3.w4;
        int v96 = permutationState3.w96;
        int t105 = permutationState3.w95 = ~t104 & v96;
        int v88b = permutationState3.w88;
        int t106 = permutationState3.w9;
        permutationState3.w4 = v88b | t106;
        // t107 = w88 ^ w87, that is v88 ^ t98.
        int t107 = v88b ^ permutationState3.w87;
        permutationState3.w10 = t107;
        int v89 = permutationState3.w89;
        // (~v89 & t107) ^ t107 equals t107 & v89. The chain then ANDs v90b, XORs w92, takes v96 &
        // ~w93, XORs w13, and ORs w97 to give t108.
        int t108 = permutationState3.w93 = (permutationState3.w93 = (permutationState3.w93 = v96
                & ~(permutationState3.w93 = (permutationState3.w93 = (permutationState3.w93 = (permutationState3.w93 = ~v89 & t107) ^ t107) & v90b)
                ^ permutationState3.w92)) ^ permutationState3.w13) | permutationState3.w97;
        int t109 = permutationState3.w98 ^ t107;
        permutationState3.w98 = t109;
        // (~v90b & t109) ^ t109 is t109 & v90b, so w13 and w92 end up holding the same value.
        permutationState3.w13 = (permutationState3.w13 = ~v90b & t109) ^ t109;
        permutationState3.w92 = t109 & v90b;
        permutationState3.w98 = (permutationState3.w98 = ~t109 & v90b) ^ permutationState3.w17;
        // From the inside out: w17 = v89 | t107, then w17 = t106 ^ w17, then w17 = v90b & ~w17.
        // t106 is t103, read back from w9.
        permutationState3.w17 = v90b & ~(permutationState3.w17 = t106 ^ (permutationState3.w17 = v89 | t107));
        // From the inside out: w9 = t107 ^ v89, then w11 ^= w9, w95 = w11 ^ t105, w93 = w95 ^
        // t108. t110 is w93 ^ w99, stored back as the next stage result.
        int t110 = (permutationState3.w93 = (permutationState3.w95 = (permutationState3.w11 = (permutationState3.w9 = t107 ^ v89) ^ permutationState3.w11) ^ t105)
                ^ t108) ^ permutationState3.w99;
        permutationState3.w99 = t110;
        int v84 = permutationState3.w84;
        // The statements from here to the end of this stage set many words to t110 ANDed with,
        // ORed with, or masked by words set earlier (w84, w2, w70, w75, w5, w50, w51, w6, w57,
        // w32, w49, w102). The t168 and t185 stages read these products back.
        permutationState3.w93 = ~t110 & v84;
        int v2 = permutationState3.w2;
        int t111 = permutationState3.w11 = t110 & v2;
        int v70 = permutationState3.w70;
        // w70 holds t83 & ~t84 and w6 holds t83 & ~t84 too, so t113 = (t110 & w70) ^ w6.
        int t112 = permutationState3.w9 = t110 & v70;
        int v6 = permutationState3.w6;
        int t113 = permutationState3.w9 = t112 ^ v6;
        int t114 = permutationState3.w75;
        // t114 is t83 read from w75, and t117 is t49 read from w50. w24 becomes ((t110 & t83) ^
        // w5) & t49.
        int t115 = permutationState3.w24 = t110 & t114;
        int v5 = permutationState3.w5;
        int t116 = permutationState3.w24 = t115 ^ v5;
        int t117 = permutationState3.w50;
        permutationState3.w24 = t116 & t117;
        permutationState3.w74 = t110 ^ v84;
        int v51c = permutationState3.w51;
        // w59 becomes (t110 & w51) ^ t83. t119 masks it with ~t117 and is XORed with (t110 & w51)
        // to give the new w52.
        int t118 = (permutationState3.w59 = t110 & v51c) ^ t114;
        permutationState3.w59 = t118;
        int t119 = permutationState3.w52 = ~t117 & t118;
        permutationState3.w69 = (permutationState3.w69 = v70 ^ (permutationState3.w69 = ~t114 & t110)) & ~t117;
        int t120 = permutationState3.w6 = ~v6 & t110;
        int t121 = permutationState3.w57;
        int t122 = permutationState3.w6 = (permutationState3.w6 = t120 ^ t121) & ~t117;
        int t123 = permutationState3.w32;
        int t124 = permutationState3.w70 = (permutationState3.w70 = ~t123 & t110) ^ v2;
        int t125 = t123;
        permutationState3.w52 = t119 ^ (permutationState3.w68 = t110 & v51c);
        int v49b = permutationState3.w49;
        // t126 = (~w49 & t110) ^ w5. t141, computed further down, uses the same mask but XORs w2
        // in place of w5.
        int t126 = (permutationState3.w68 = ~v49b & t110) ^ v5;
        permutationState3.w68 = t126;
        int t127 = t122;
        int t128 = permutationState3.w82 = t117 | t126;
        int t129 = t113;
        int t130 = (permutationState3.w79 = ~t114 & t110) ^ v51c;
        permutationState3.w79 = t130;
        int t131 = t114;
        int t132 = permutationState3.w77 = t117 | t130;
        int t133 = permutationState3.w79 = t130 | t117;
        int t134 = permutationState3.w57 = (permutationState3.w57 = t121 & t110) | t117;
        int t135 = t133;
        // t136, t138 and t140 are t110 & v84, t110 | v84 and t110 & ~v84. w101, w105, w103, w107
        // and w108 store further masks of these with v84 and v102.
        int t136 = t110 & v84;
        permutationState3.w100 = t136;
        int t137 = t118;
        permutationState3.w101 = ~t136 & v84;
        int v102 = permutationState3.w102;
        permutationState3.w103 = t136 & v102;
        int t138 = permutationState3.w104 = t110 | v84;
        int t139 = v51c;
        permutationState3.w105 = t138 & ~v84;
        int t140 = ~v84 & t110;
        permutationState3.w106 = t140;
        permutationState3.w107 = v102 & t140;
        permutationState3.w108 = t140 & v102;
        int t141 = (permutationState3.w109 = ~v49b & t110) ^ v2;
        permutationState3.w109 = t141;
        permutationState3.w57 = t141 ^ t134;
        permutationState3.w82 = t141 ^ t128;
        // From the inside out: w109 = ~v2 & t110, XOR v2, OR t117, XOR t111. The first two steps
        // give t110 | v2.
        permutationState3.w109 = (permutationState3.w109 = (permutationState3.w109 = (permutationState3.w109 = ~v2 & t110) ^ v2) | t117) ^ t111;
        int t142 = ~v49b & t110;
        permutationState3.w11 = t142;
        permutationState3.w110 = (permutationState3.w110 = t117 | t142) ^ t126;
        permutationState3.w77 = t142 ^ t132;
        int t143 = ~v5 & t110;
        permutationState3.w11 = t143;
        permutationState3.w68 = t124 ^ (permutationState3.w68 = ~t117 & t143);
        permutationState3.w45 ^= t143;
        int t144 = t139;
        // t144 copies v51c, that is w51. From the inside out: w11 = ~t144 & t110, XOR t144, AND
        // ~t117, then XOR t137.
        permutationState3.w11 = t137 ^ (permutationState3.w11 = (permutationState3.w11 = t144 ^ (permutationState3.w11 = ~t144 & t110)) & ~t117);
        int t145 = (permutationState3.w59 = ~t131 & t110) ^ v5;
        permutationState3.w59 = t145;
        permutationState3.w79 = t145 ^ t135;
        permutationState3.w50 = t129 ^ (permutationState3.w50 = ~t117 & t145);
        permutationState3.w6 = t145 ^ t127;
        // From the inside out: w2 = t110 & v2, XOR t125 (t83 & t84 read earlier from w32), then
        // w48 absorbs the result by XOR.
        permutationState3.w48 = (permutationState3.w2 = t125 ^ (permutationState3.w2 = t110 & v2)) ^ permutationState3.w48;
        PermutationState permutationState4 = this.state;
        int v87 = permutationState4.w87;
        int v89b = permutationState4.w89;
        // v87 is w87, which now holds t98, and v89b is w89 at entry. t146 = ~v89b & v87 is stored
        // in w2.
        int t146 = ~v89b & v87;
        permutationState4.w2 = t146;
        int v90c = permutationState4.w90;
        int t147 = permutationState4.w32 = t146 & v90c;
        int v96b = permutationState4.w96;
        int t148 = permutationState4.w32 = (permutationState4.w32 = t147 & v96b) ^ permutationState4.w13;
        int t149 = permutationState4.w97;
        // t150 = ((t146 & v90c & v96b) ^ w13) | w97. It is held for the w32 and w112 chain below.
        int t150 = permutationState4.w32 = t148 | t149;
        int t151 = permutationState4.w111 = (permutationState4.w111 = (permutationState4.w13 = permutationState4.w88 & v87) ^ permutationState4.w111) & v90c;
        // From the inside out: w13 = (~v89b & v87) ^ w10, w17 = ~(w13 ^ w17) & v96b, XOR w98, AND
        // t149, XOR w95. t152 is that XOR w18 and becomes the new w18.
        int t152 = (permutationState4.w17 = (permutationState4.w17 = (permutationState4.w17 = (permutationState4.w17 = ~(permutationState4.w17 = (permutationState4.w13 = (permutationState4.w13 = ~v89b
                & v87) ^ permutationState4.w10) ^ permutationState4.w17) & v96b) ^ permutationState4.w98) & t149) ^ permutationState4.w95)
                ^ permutationState4.w18;
        permutationState4.w18 = t152;
        int t153 = permutationState4.w41;
        // These statements set masks of t152 and t153 (w41 at entry). With t152 = 1100 and t153 =
        // 1010: w17 = 0110, w95 = 1000, w98 = 0010, t154 = 1110, w10 = 0100, t155 = 1000 and w70 =
        // 1110. w13, w9 and w5 are then masked with v53.
        permutationState4.w17 = t153 ^ t152;
        permutationState4.w95 = t153 & t152;
        int t154 = permutationState4.w13 = (permutationState4.w98 = ~t152 & t153) | t152;
        int v53 = permutationState4.w53;
        permutationState4.w13 = t154 & ~v53;
        int t155 = ~(permutationState4.w10 = ~t153 & t152) & t152;
        permutationState4.w59 = t155;
        permutationState4.w9 = ~v53 & t155;
        permutationState4.w5 = t155 | v53;
        permutationState4.w70 = t153 | t152;
        permutationState4.w129 = ~t152;
        // t156 = (v87 | v89b) ^ w4, where w4 holds v88 | t103.
        int t156 = (permutationState4.w114 = v87 | v89b) ^ permutationState4.w4;
        permutationState4.w114 = t156;
        // From the inside out: w4 = v90c | t156, XOR t146, AND v96b, XOR w91, then w32 = w4 ^
        // t150, w112 ^= w32, and w32 = ~w112.
        permutationState4.w32 = ~(permutationState4.w112 = (permutationState4.w32 = (permutationState4.w4 = (permutationState4.w4 = (permutationState4.w4 = (permutationState4.w4 = v90c
                | t156) ^ t146) & v96b) ^ permutationState4.w91) ^ t150) ^ permutationState4.w112);
        int t157 = permutationState4.w111 = (permutationState4.w111 = t156 ^ t151) & v96b;
        // From the inside out: w92 ^= t156, XOR t157, AND ~t149, XOR w94. t158 is that XOR w113,
        // stored back as w113.
        int t158 = (permutationState4.w111 = (permutationState4.w111 = (permutationState4.w111 = (permutationState4.w92 = t156 ^ permutationState4.w92) ^ t157) & ~t149)
                ^ permutationState4.w94) ^ permutationState4.w113;
        permutationState4.w113 = t158;
        int t159 = permutationState4.w81;
        // t159 is w81 at entry. These statements store t158 & ~t159 in w111 and, masked by ~w47,
        // in w94; t158 ^ t159 in w92; t158 | t159 in w4; t158 & t159 in w2; and ~t158 in w91.
        permutationState4.w94 = (permutationState4.w111 = ~t158 & t159) & ~permutationState4.w47;
        permutationState4.w92 = t158 ^ t159;
        permutationState4.w4 = (permutationState4.w114 = ~t159 & t158) | t159;
        permutationState4.w91 = ~t158;
        permutationState4.w2 = t158 & t159;
        // From the inside out: w1 = w7 ^ w1, w20 ^= w1, AND w25, XOR w23. t160 is that XOR w115
        // and becomes the new w115.
        int t160 = (permutationState4.w20 = (permutationState4.w20 = (permutationState4.w20 = (permutationState4.w1 = permutationState4.w7 ^ permutationState4.w1) ^ permutationState4.w20)
                & permutationState4.w25) ^ permutationState4.w23) ^ permutationState4.w115;
        permutationState4.w115 = t160;
        int t161 = permutationState4.w20 = ~permutationState4.w116 & t160;
        int v117 = permutationState4.w117;
        permutationState4.w20 = t161 ^ v117;
        int t162 = permutationState4.w118;
        // t162 is w118 and t164 is w119. w23 is rebuilt as ((~t162 & t160) ^ t164) & ~w120, then
        // XOR w121.
        int t163 = permutationState4.w23 = ~t162 & t160;
        int t164 = permutationState4.w119;
        permutationState4.w23 = (permutationState4.w23 = (permutationState4.w23 = t163 ^ t164) & ~permutationState4.w120) ^ permutationState4.w121;
        // (~t162 & t160) ^ t162 equals t160 | t162. It is ORed with w122 to give t165, which w1
        // absorbs further down.
        int t165 = permutationState4.w1 = (permutationState4.w1 = (permutationState4.w1 = ~t162 & t160) ^ t162) | permutationState4.w122;
        permutationState4.w7 = t162 ^ (permutationState4.w7 = t160 & v117);
        int v123 = permutationState4.w123;
        // w124 = (t160 & v123) ^ w125, and w126 absorbs it by XOR. After that, w124 is reused for
        // (~v117 & t160) ^ t164.
        permutationState4.w126 = (permutationState4.w124 = (permutationState4.w124 = t160 & v123) ^ permutationState4.w125) ^ permutationState4.w126;
        permutationState4.w124 = (permutationState4.w124 = ~v117 & t160) ^ t164;
        permutationState4.w1 = (permutationState4.w127 = t160 & v123) ^ t165;
        int t166 = permutationState4.w128;
        PermutationState permutationState5 = this.state;
        // The write goes through permutationState4 and the read through permutationState5, but
        // both name the same object, so w1 becomes w128 & w1.
        permutationState4.w1 = t166 & permutationState5.w1;
        int t167 = permutationState5.w115;
        // t167 is t160 read from w115. w127 becomes ((~w130 & t167) | w120) ^ w7, where w7 was
        // just set to t162 ^ (t160 & v117).
        permutationState5.w127 = (permutationState5.w127 = (permutationState5.w127 = ~permutationState5.w130 & t167) | permutationState5.w120) ^ permutationState5.w7;
        int v116 = permutationState5.w116;
        permutationState5.w7 = (permutationState5.w7 = ~v116 & t167) ^ permutationState5.w125;
        permutationState5.w131 = (permutationState5.w131 = v116 ^ (permutationState5.w131 = permutationState5.w123 & t167)) | permutationState5.w122;
        // From the inside out: w132 = ~w132 & t167, XOR w133. t168 is that XOR w134 and becomes
        // the new w134.
        int t168 = (permutationState5.w132 = (permutationState5.w132 = ~permutationState5.w132 & t167) ^ permutationState5.w133) ^ permutationState5.w134;
        permutationState5.w134 = t168;
        int v40b = permutationState5.w40;
        // t170 is w39, still holding t45, and t177 is w41. The statements to the end of this stage
        // combine t168, v40b, t170 and t177 into many words; w22, w37, w38 and w12 absorb some of
        // these by XOR or are replaced.
        int t169 = permutationState5.w132 = t168 & v40b;
        int t170 = permutationState5.w39;
        // (t168 & v40b & ~t170) ^ v40b equals v40b & ~(t168 & ~t170). With t168 = 1100, v40b =
        // 1010 and t170 = 0110: 1000 ^ 1010 = 0010.
        int t171 = (permutationState5.w132 = t169 & ~t170) ^ v40b;
        permutationState5.w132 = t171;
        permutationState5.w22 ^= t171;
        int t172 = permutationState5.w133 = (permutationState5.w133 = (permutationState5.w133 = ~t168 & v40b) & ~t170) ^ v40b;
        int t173 = ~v40b & t168;
        permutationState5.w135 = t173;
        permutationState5.w37 = (permutationState5.w136 = (permutationState5.w136 = ~t170 & t173) ^ t173) ^ permutationState5.w37;
        int t174 = permutationState5.w136 = (permutationState5.w136 = t170 | t173) ^ v40b;
        int t175 = permutationState5.w135 = t173 | t170;
        int t176 = permutationState5.w137 = (permutationState5.w137 = t168 | v40b) ^ t170;
        int t177 = permutationState5.w41;
        int t178 = permutationState5.w137 = t176 & t177;
        int t179 = (permutationState5.w138 = ~t170 & t168) ^ v40b;
        permutationState5.w138 = t179;
        permutationState5.w139 = t171 ^ (permutationState5.w139 = t177 | t179);
        permutationState5.w132 = (permutationState5.w132 = ~t177 & t179) ^ v40b;
        permutationState5.w137 = t179 ^ t178;
        permutationState5.w138 = ~t168;
        int t180 = t168 ^ v40b;
        permutationState5.w140 = t180;
        int t181 = permutationState5.w12 ^ t180;
        permutationState5.w12 = t181;
        permutationState5.w141 = t175 ^ (permutationState5.w141 = t177 | t181);
        int t182 = permutationState5.w12 = ~t177 & t181;
        int t183 = (permutationState5.w135 = t170 | t180) ^ t168;
        permutationState5.w135 = t183;
        permutationState5.w142 = (permutationState5.w142 = t177 | t183) ^ v40b;
        permutationState5.w135 = t174 ^ (permutationState5.w135 = t183 | t177);
        int t184 = v40b ^ (permutationState5.w136 = t170 | t180);
        permutationState5.w136 = t184;
        // w40 is overwritten only here, after every read of v40b. It becomes t184 ^ (~t177 &
        // t184), which is t184 & t177.
        permutationState5.w40 = t184 ^ (permutationState5.w40 = ~t177 & t184);
        permutationState5.w38 = (permutationState5.w136 = t180 ^ t170) ^ permutationState5.w38;
        permutationState5.w12 = (permutationState5.w136 = (permutationState5.w136 = ~t170 & t180) ^ t168) ^ t182;
        // w0 still holds v40 ^ t45 from the t45 stage. w140 becomes (t180 & t177) ^ w0.
        permutationState5.w140 = (permutationState5.w140 = t180 & t177) ^ permutationState5.w0;
        permutationState5.w134 = (permutationState5.w134 = t168 & ~t177) ^ t172;
        // From the inside out: w143 = t167 & ~w143, XOR w144. t185 is that XOR w145, stored back
        // in w145.
        int t185 = (permutationState5.w143 = (permutationState5.w143 = t167 & ~permutationState5.w143) ^ permutationState5.w144) ^ permutationState5.w145;
        permutationState5.w145 = t185;
        int t186 = permutationState5.w143 = (permutationState5.w143 = permutationState5.w102 & t185) ^ permutationState5.w74;
        int v84b = permutationState5.w84;
        permutationState5.w144 = v84b & t185;
        permutationState5.w105 = (permutationState5.w105 |= t185) ^ permutationState5.w93;
        // t187 = ~t170 & t185 replaces w133, and w0 becomes t187 ^ v84b. t188 = t187 ^ (v84b &
        // t187) reduces to t187 & ~v84b.
        int t187 = ~t170 & t185;
        permutationState5.w133 = t187;
        permutationState5.w0 = t187 ^ v84b;
        int t188 = permutationState5.w136 = t187 ^ (permutationState5.w136 = v84b & t187);
        int v86 = permutationState5.w86;
        int t189 = permutationState5.w136 = t188 & v86;
        int v104 = permutationState5.w104;
        permutationState5.w133 = (permutationState5.w133 = ~t185 & v104) ^ permutationState5.w106;
        int t190 = permutationState5.w146 = permutationState5.w101 | t185;
        int v147 = permutationState5.w147;
        permutationState5.w146 = ~t190 & v147;
        // From the inside out: w100 ^= t185, w103 = w100 ^ w103, then ~w103 & v147, then XOR t186.
        // w100 keeps the XOR until t191 replaces it a few statements below.
        permutationState5.w103 = t186 ^ (permutationState5.w103 = ~(permutationState5.w103 = (permutationState5.w100 ^= t185) ^ permutationState5.w103) & v147);
        permutationState5.w107 = (permutationState5.w107 = (permutationState5.w143 = (permutationState5.w143 = t185 | v104) ^ v104) ^ permutationState5.w107)
                & v147;
        // t191 = t185 | t170 goes into w100. w148, w136, w149 and w150 are then built from it with
        // v84b and v86, and the next stage starts by reading them back.
        int t191 = t185 | t170;
        permutationState5.w100 = t191;
        permutationState5.w148 = (permutationState5.w148 = (permutationState5.w148 = ~t191 & v84b) ^ t191) | v86;
        permutationState5.w136 = t191 ^ t189;
        permutationState5.w149 = v84b & t191;
        permutationState5.w150 = t191 | v86;
        PermutationState permutationState6 = this.state;
        int v84c = permutationState6.w84;
        int v100 = permutationState6.w100;
        // v100 re-reads t191. From the inside out: w151 = v84c & v100, XOR t193 (w39, that is
        // t45), then w148 absorbs it by XOR, and t196 masks it with ~t195 (w112).
        int t192 = permutationState6.w151 = v84c & v100;
        int t193 = permutationState6.w39;
        int t194 = permutationState6.w148 = (permutationState6.w151 = t192 ^ t193) ^ permutationState6.w148;
        int t195 = permutationState6.w112;
        int t196 = permutationState6.w148 = t194 & ~t195;
        int t197 = permutationState6.w100 = v100 & ~t193;
        int v93 = permutationState6.w93;
        int v145 = permutationState6.w145;
        // v145 is t185 read from w145. t200 = (~v145 & w93) ^ w74 goes into w151 and is masked
        // with v102b and its complement to give w152 and w153.
        int t198 = permutationState6.w151 = ~v145 & v93;
        int t199 = permutationState6.w74;
        int t200 = t198 ^ t199;
        permutationState6.w151 = t200;
        int v102b = permutationState6.w102;
        int t201 = permutationState6.w152 = ~t200 & v102b;
        int t202 = permutationState6.w153 = v102b & t200;
        permutationState6.w154 = ~v145;
        int v104b = permutationState6.w104;
        int t203 = permutationState6.w155 = v145 | v104b;
        int t204 = permutationState6.w101;
        int t205 = permutationState6.w155 = (permutationState6.w155 = t203 ^ t204) & v102b;
        // t206 to t254 include many plain copies of earlier locals and words (t206 = t196, t209 =
        // v93, t226 = v106, t228 = v147b, t232 = v86b, and so on). They only rename values; later
        // statements use them in place of re-reading the words.
        int t206 = t196;
        int t207 = permutationState6.w155 = permutationState6.w105 ^ t205;
        int t208 = (permutationState6.w105 = v145 | v84c) ^ v104b;
        permutationState6.w105 = t208;
        int t209 = v93;
        int t210 = permutationState6.w156 = ~t208 & v102b;
        int t211 = t207;
        int t212 = ~v145 & t193;
        permutationState6.w157 = t212;
        int t213 = t197;
        int t214 = permutationState6.w158 = v84c & t212;
        int t215 = t208;
        int v86b = permutationState6.w86;
        int t216 = t210;
        int t217 = permutationState6.w158 = t214 & ~v86b;
        int t218 = permutationState6.w159 = v86b | t212;
        int t219 = t217;
        int t220 = permutationState6.w159 = permutationState6.w0 ^ t218;
        int t221 = permutationState6.w0 = v84c & t212;
        int t222 = permutationState6.w157 = t212 & v86b;
        int t223 = t220;
        int v106 = permutationState6.w106;
        int t224 = t201;
        int t225 = permutationState6.w160 = ~v145 & v106;
        int t226 = v106;
        int v147b = permutationState6.w147;
        int t227 = permutationState6.w160 = ~t225 & v147b;
        int t228 = v147b;
        int t229 = v145 ^ t193;
        permutationState6.w161 = t229;
        int t230 = t227;
        int t231 = permutationState6.w162 = ~v86b & t229;
        int t232 = v86b;
        int t233 = (permutationState6.w163 = ~t229 & v84c) ^ t193;
        permutationState6.w163 = t233;
        int t234 = permutationState6.w157 = (permutationState6.w157 = t222 ^ t233) | t195;
        int t235 = t233;
        permutationState6.w157 = t234 ^ permutationState6.w136;
        permutationState6.w162 = (permutationState6.w162 = (permutationState6.w0 = t229 ^ t221) ^ t231) & ~t195;
        // From the inside out: w0 = ~v145 & v104b, XOR t199, AND v102b, XOR t200, then w146
        // absorbs the result by XOR. t238 ORs it with t237 (w75, t83).
        int t236 = permutationState6.w146 = (permutationState6.w0 = (permutationState6.w0 = (permutationState6.w0 = (permutationState6.w0 = ~v145 & v104b)
                ^ t199) & v102b) ^ t200) ^ permutationState6.w146;
        int t237 = permutationState6.w75;
        int t238 = permutationState6.w146 = t236 | t237;
        int t239 = t199 & ~v145;
        permutationState6.w74 = t239;
        int t240 = permutationState6.w153 = t239 ^ t202;
        int t241 = (permutationState6.w101 = t204 | v145) ^ v84c;
        permutationState6.w101 = t241;
        // w160 becomes (t200 ^ (t241 | v102b)) ^ t230. w146 = t238 ^ w160, and w164 absorbs w146
        // by XOR.
        permutationState6.w164 = (permutationState6.w146 = t238
                ^ (permutationState6.w160 = (permutationState6.w0 = t200 ^ (permutationState6.w0 = t241 | v102b)) ^ t230)) ^ permutationState6.w164;
        int t242 = permutationState6.w152 = t241 ^ t224;
        int t243 = (permutationState6.w104 = ~v145 & v104b) ^ v84c;
        permutationState6.w104 = t243;
        int t244 = permutationState6.w156 = t243 ^ t216;
        int t245 = permutationState6.w107 = (permutationState6.w107 = (permutationState6.w104 = t215 ^ (permutationState6.w104 = t243 & ~v102b)) ^ permutationState6.w107)
                | t237;
        int t246 = v145 & t193;
        permutationState6.w104 = t246;
        // From the inside out: w105 = t232 | t246, XOR w83, OR t195. t247 keeps it, and t250 ^
        // t247 is stored once t250 has been written into w83.
        int t247 = permutationState6.w105 = (permutationState6.w105 = (permutationState6.w105 = t232 | t246) ^ permutationState6.w83) | t195;
        int t248 = permutationState6.w149 ^= t246;
        int t249 = t240;
        int t250 = v84c & t246;
        permutationState6.w83 = t250;
        int t251 = t239;
        int t252 = permutationState6.w101 = t195 | t250;
        permutationState6.w105 = t250 ^ t247;
        int t253 = permutationState6.w83 = (permutationState6.w83 = ~t246 & v84c) ^ v145;
        int t254 = t232;
        // t253 is (~t246 & v84c) ^ v145. w83 then becomes (~t254 & t253) ^ t248, where t248 is
        // w149 after t246 was XORed into it.
        int t255 = permutationState6.w83 = (permutationState6.w83 = ~t254 & t253) ^ t248;
        permutationState6.w101 = t252 ^ (permutationState6.w149 = (permutationState6.w149 = (permutationState6.w149 = ~t246 & v84c) | t254) ^ t229);
        int t256 = permutationState6.w144 ^= t246;
        permutationState6.w158 = t223 ^ (permutationState6.w158 = (permutationState6.w158 = (permutationState6.w149 = (permutationState6.w149 = ~t246 & v84c) ^ t193)
                ^ t219) & ~t195);
        int t257 = permutationState6.w104 = ~(permutationState6.w104 = t213 ^ (permutationState6.w104 = ~(permutationState6.w104 = t193 & ~t246) & v84c))
                & t254;
        int t258 = permutationState6.w100 = t256
                ^ (permutationState6.w100 = (permutationState6.w100 = (permutationState6.w100 = v84c & v145) ^ v145) & ~t254);
        int t259 = (permutationState6.w144 = ~v145 & v84c) ^ v84c;
        permutationState6.w144 = t259;
        // w39 is rewritten here for the first time since t45: (~v102b & t259) ^ w143, masked by ~
        // with t228, XOR t211. w107 then becomes t245 ^ w39 ^ w118.
        permutationState6.w107 = (permutationState6.w107 = t245 ^ (permutationState6.w39 = t211
                ^ (permutationState6.w39 = t228 & ~(permutationState6.w39 = (permutationState6.w39 = ~v102b & t259) ^ permutationState6.w143)))) ^ permutationState6.w118;
        // From the inside out: w144 = (v102b & t259) ^ w133, AND t228, XOR t244, AND ~t237, XOR
        // w103, then w165 is set to the complement of w144 ^ w165.
        permutationState6.w165 = ~(permutationState6.w165 = (permutationState6.w144 = (permutationState6.w144 = (permutationState6.w144 = (permutationState6.w144 = t228
                & (permutationState6.w144 = (permutationState6.w144 = v102b & t259) ^ permutationState6.w133)) ^ t244) & ~t237) ^ permutationState6.w103)
                ^ permutationState6.w165);
        int t260 = permutationState6.w108 = t242 ^ (permutationState6.w108 = t228
                & ~(permutationState6.w108 = (permutationState6.w93 = (permutationState6.w93 = t209 & ~v145) ^ permutationState6.w99) ^ permutationState6.w108));
        int t261 = (permutationState6.w152 = v84c & v145) ^ t229;
        permutationState6.w152 = t261;
        permutationState6.w148 = (permutationState6.w104 = t261 ^ t257) ^ t206;
        permutationState6.w150 = (permutationState6.w150 = (permutationState6.w150 ^= t261) & ~t195) ^ t258;
        permutationState6.w86 = t255 ^ (permutationState6.w86 = (permutationState6.w86 = t235 ^ (permutationState6.w86 = t261 & ~t254)) | t195);
        // w145 leaves its t185 role here: it becomes ((t249 ^ (t228 & (t251 ^ (~(t226 ^ v145) &
        // v102b)))) | t237) ^ t260. w96 absorbs that by XOR.
        permutationState6.w96 = (permutationState6.w145 = (permutationState6.w145 = (permutationState6.w145 = t249 ^ (permutationState6.w145 = t228
                & (permutationState6.w145 = t251 ^ (permutationState6.w145 = ~(permutationState6.w145 = t226 ^ v145) & v102b)))) | t237) ^ t260)
                ^ permutationState6.w96;
        int t262 = permutationState6.w115;
        // t262 re-reads t160 from w115. w117 and w121 are masked with it, and w121 is then XORed
        // with t263 (w166 at entry) through the next alias.
        permutationState6.w117 = ~permutationState6.w117 & t262;
        permutationState6.w121 = t262 & ~permutationState6.w121;
        int t263 = permutationState6.w166;
        PermutationState permutationState7 = this.state;
        permutationState6.w121 = t263 ^ permutationState7.w121;
        int t264 = permutationState7.w122;
        // From the inside out: w121 |= t264 (w122), XOR w124. t267 = ~t265 & t266 (w128) is folded
        // into t273 below.
        int t265 = permutationState7.w121 = (permutationState7.w121 |= t264) ^ permutationState7.w124;
        int t266 = permutationState7.w128;
        int t267 = permutationState7.w121 = ~t265 & t266;
        int t268 = permutationState7.w115;
        int t269 = permutationState7.w166;
        int t270 = ~t269 & t268;
        permutationState7.w124 = t270;
        int t271 = permutationState7.w120;
        // From the inside out: w145 = (~t271 & t270) ^ t268, w131 ^= w145, then w131 = t266 &
        // ~w131. w131 is read back as the start of the t339 stage.
        permutationState7.w131 = t266 & ~(permutationState7.w131 = (permutationState7.w145 = (permutationState7.w145 = ~t271 & t270) ^ t268) ^ permutationState7.w131);
        int t272 = permutationState7.w124 = t271 | t270;
        permutationState7.w119 = (permutationState7.w119 = (permutationState7.w119 &= t268) ^ permutationState7.w118) & t271;
        int v125 = permutationState7.w125;
        // From the inside out: w118 = ~v125 & t268, XOR t269, OR t271, XOR w20, then OR t264. w121
        // = w118 ^ w127, XOR t267, and t273 is that XOR w167, stored back in w167.
        int t273 = (permutationState7.w121 = (permutationState7.w118 = (permutationState7.w118 = t264 | (permutationState7.w118 = (permutationState7.w118 = (permutationState7.w118 = t269
                ^ (permutationState7.w118 = ~v125 & t268)) | t271) ^ permutationState7.w20)) ^ permutationState7.w127) ^ t267) ^ permutationState7.w167;
        permutationState7.w167 = t273;
        permutationState7.w121 = ~t273;
        permutationState7.w124 = (permutationState7.w125 = v125 ^ t268) ^ t272;
        // From the inside out: w168 = ~w168 & t268, XOR w169. t274 is that XOR w170, stored back
        // in w170.
        int t274 = (permutationState7.w168 = (permutationState7.w168 = ~permutationState7.w168 & t268) ^ permutationState7.w169) ^ permutationState7.w170;
        permutationState7.w170 = t274;
        // Each word set from t159 onward is masked with t274 or ~t274 and XORed with a partner
        // word from that stage (w61, w63, w29, w21, w66, w64, w34, w14). The results are then
        // folded into w171, w172, w90 and w173, in part through t277 (w18, that is t152).
        int t275 = permutationState7.w19 = (permutationState7.w19 = ~permutationState7.w19 & t274) ^ permutationState7.w61;
        int t276 = permutationState7.w30 = (permutationState7.w30 = ~permutationState7.w30 & t274) ^ permutationState7.w63;
        int t277 = permutationState7.w18;
        permutationState7.w171 = ~(permutationState7.w171 = (permutationState7.w30 = (permutationState7.w30 = t276 & t277)
                ^ (permutationState7.w65 = (permutationState7.w65 &= t274) ^ permutationState7.w29)) ^ permutationState7.w171);
        int t278 = permutationState7.w55 = (permutationState7.w55 &= t274) ^ permutationState7.w21;
        permutationState7.w172 = (permutationState7.w16 = t275 ^ (permutationState7.w16 = ~(permutationState7.w16 = (permutationState7.w16 &= t274) ^ permutationState7.w66) & t277))
                ^ permutationState7.w172;
        permutationState7.w90 = (permutationState7.w15 = (permutationState7.w62 = (permutationState7.w62 = ~permutationState7.w62 & t274) ^ permutationState7.w64)
                ^ (permutationState7.w15 = (permutationState7.w15 = (permutationState7.w15 = ~permutationState7.w15 & t274) ^ permutationState7.w34) & t277)) ^ permutationState7.w90;
        permutationState7.w173 = ~(permutationState7.w173 = (permutationState7.w60 = (permutationState7.w60 = ~(permutationState7.w60 = (permutationState7.w60 = t274 & permutationState7.w60)
                ^ permutationState7.w14) & t277) ^ t278) ^ permutationState7.w173);
        // From the inside out: w174 = w174 & t268, XOR w175. t279 is that XOR w176, stored back in
        // w176 and used to mask the t110-derived words w109, w45, w77 and w82.
        int t279 = (permutationState7.w174 = (permutationState7.w174 &= t268) ^ permutationState7.w175) ^ permutationState7.w176;
        permutationState7.w176 = t279;
        permutationState7.w109 = (permutationState7.w109 = ~permutationState7.w109 & t279) ^ permutationState7.w110;
        permutationState7.w45 = (permutationState7.w45 = (permutationState7.w45 &= t279) ^ permutationState7.w50) | t273;
        permutationState7.w77 = ~t273 & (permutationState7.w77 = (permutationState7.w77 = ~permutationState7.w77 & t279) ^ permutationState7.w48);
        permutationState7.w82 = ~permutationState7.w82 & t279;
        int v6b = permutationState7.w6;
        PermutationState permutationState8 = this.state;
        permutationState7.w82 = v6b ^ permutationState8.w82;
        // From the inside out: w45 = w82 ^ w45, then w166 = ~(w45 ^ w166). w166 was read as t263
        // and t269 in the previous stage, so that stage saw its earlier value.
        permutationState8.w166 = ~(permutationState8.w166 = (permutationState8.w45 = permutationState8.w82 ^ permutationState8.w45) ^ permutationState8.w166);
        int v176 = permutationState8.w176;
        int t280 = permutationState8.w24 = (permutationState8.w24 = ~permutationState8.w24 & v176) ^ permutationState8.w11;
        int t281 = permutationState8.w68 = (permutationState8.w68 &= v176) ^ permutationState8.w49;
        int t282 = permutationState8.w167;
        // t282 is t273, read back from w167. From the inside out: w68 = (t281 | t282) ^ w109, then
        // w33 = ~(w68 ^ w33).
        permutationState8.w33 = ~(permutationState8.w33 = (permutationState8.w68 = (permutationState8.w68 = t281 | t282) ^ permutationState8.w109) ^ permutationState8.w33);
        permutationState8.w186 = (permutationState8.w77 = (permutationState8.w69 = (permutationState8.w69 = ~permutationState8.w69 & v176) ^ permutationState8.w57) ^ permutationState8.w77)
                ^ permutationState8.w186;
        permutationState8.w178 = (permutationState8.w52 = (permutationState8.w52 = (permutationState8.w52 = (permutationState8.w52 = v176 & permutationState8.w52) ^ permutationState8.w79)
                | t282) ^ t280) ^ permutationState8.w178;
        int t283 = permutationState8.w115;
        int v116b = permutationState8.w116;
        // t283 is t160 from w115 and v116b is w116. (~v116b & t283) ^ v116b is t283 | v116b, so
        // t284 is that OR.
        int t284 = v116b ^ (permutationState8.w52 = ~v116b & t283);
        permutationState8.w52 = t284;
        int t285 = permutationState8.w177 ^= t284;
        int t286 = permutationState8.w122;
        // From the inside out: w177 = t285 & ~t286, XOR w23, then ~ & w128. w119 = ((w119 ^ t284)
        // | t286) ^ w126. The two are XORed into w177, and t287 is that XOR w25, stored back in
        // w25.
        int t287 = (permutationState8.w177 = (permutationState8.w177 = ~(permutationState8.w177 = (permutationState8.w177 = t285 & ~t286) ^ permutationState8.w23)
                & permutationState8.w128) ^ (permutationState8.w119 = (permutationState8.w119 = (permutationState8.w119 ^= t284) | t286) ^ permutationState8.w126))
                ^ permutationState8.w25;
        permutationState8.w25 = t287;
        int t288 = permutationState8.w41;
        // t288 is w41 at entry, read before w41 is rewritten below. t289, t290 and t293 build from
        // t287 with w70, w17 and w53; t293 ends as ((t287 | w70) ^ w17) | w53.
        int t289 = permutationState8.w177 = t288 ^ t287;
        int v70b = permutationState8.w70;
        int t290 = permutationState8.w119 = t287 | v70b;
        int t291 = permutationState8.w17;
        int t292 = permutationState8.w119 = t290 ^ t291;
        int v53b = permutationState8.w53;
        int t293 = permutationState8.w119 = t292 | v53b;
        int t294 = permutationState8.w18;
        int t295 = permutationState8.w9 = (permutationState8.w126 = (permutationState8.w126 = t287 | t294) ^ t291) ^ permutationState8.w9;
        int t296 = permutationState8.w10;
        int t297 = ~t287 & t296;
        permutationState8.w126 = t297;
        int t298 = permutationState8.w13 ^= t297;
        int t299 = t286;
        // v8c reads w8 after its first rewrite in this call. It therefore holds ((w71 & ~t51) ^
        // w72) ^ v8, not v8.
        int v8c = permutationState8.w8;
        int t300 = permutationState8.w13 = t298 | v8c;
        int t301 = t284;
        int t302 = permutationState8.w23 = (permutationState8.w23 = t287 | t296) ^ t294;
        int t303 = t300;
        int t304 = permutationState8.w116 = ~t287 & t291;
        int t305 = (permutationState8.w70 = v70b | t287) ^ t288;
        permutationState8.w70 = t305;
        int t306 = t302;
        int t307 = permutationState8.w24 = v53b | t305;
        int t308 = t291;
        int t309 = permutationState8.w76 = (permutationState8.w76 ^= t305) | v8c;
        int t310 = t295;
        int v95 = permutationState8.w95;
        int t311 = t283;
        int t312 = permutationState8.w167 = ~t287 & v95;
        int t313 = v95;
        int t314 = permutationState8.w167 = (permutationState8.w167 = t312 & ~v53b) | v8c;
        int t315 = permutationState8.w79 = t287 | t294;
        int t316 = v8c;
        int t317 = permutationState8.w79 = permutationState8.w59 ^ t315;
        int t318 = permutationState8.w59 = (permutationState8.w59 = (permutationState8.w59 = ~t287 & t296) ^ t296) | v53b;
        int t319 = t317;
        int t320 = permutationState8.w59 = (permutationState8.w77 = ~t287 & t294) ^ t318;
        int t321 = permutationState8.w77 = (permutationState8.w77 = t287 | t294) ^ t294;
        int t322 = t320;
        int t323 = permutationState8.w77 = t304 ^ (permutationState8.w77 = ~v53b & t321);
        int v98 = permutationState8.w98;
        // (~t287 & v98) ^ v98 equals t287 & v98. With t287 = 1100 and v98 = 1010 that gives 0010 ^
        // 1010 = 1000.
        int t324 = (permutationState8.w116 = ~t287 & v98) ^ v98;
        permutationState8.w116 = t324;
        int t325 = v98;
        int t326 = permutationState8.w69 = (permutationState8.w69 = v53b | t324) ^ t289;
        int t327 = (permutationState8.w177 = ~t287 & t288) ^ t294;
        permutationState8.w177 = t327;
        int t328 = permutationState8.w167 = t314 ^ (permutationState8.w119 = t293 ^ t327);
        int t329 = permutationState8.w76 = (permutationState8.w177 = (permutationState8.w177 = t327 & v53b) ^ t297) ^ t309;
        int t330 = permutationState8.w31;
        int t331 = permutationState8.w76 = t329 & ~t330;
        // w41 is first rebuilt as (t288 | t287) ^ t296 to form t332. In the next statement it is
        // rebuilt twice more to form w76, and then finally set to ~t287.
        int t332 = permutationState8.w24 = t307 ^ (permutationState8.w41 = (permutationState8.w41 = t288 | t287) ^ t296);
        permutationState8.w76 = ~(permutationState8.w76 = (permutationState8.w76 = (permutationState8.w41 = t323
                ^ (permutationState8.w41 = t316 | (permutationState8.w41 = (permutationState8.w41 = (permutationState8.w41 = t287 | t296) & ~v53b) ^ t305)))
                ^ t331) ^ t311);
        permutationState8.w41 = ~t287;
        int t333 = t313 ^ (permutationState8.w77 = ~t287 & t296);
        permutationState8.w77 = t333;
        int t334 = permutationState8.w95 = (permutationState8.w95 = v53b | t333) ^ t324;
        int t335 = t316;
        int t336 = permutationState8.w95 = t310 ^ (permutationState8.w95 = t334 & ~t335);
        int t337 = permutationState8.w77 = (permutationState8.w77 = (permutationState8.w77 = t319 ^ (permutationState8.w77 = t333 & ~v53b)) & ~t335) ^ t326;
        int t338 = t308 ^ (permutationState8.w69 = t325 & ~t287);
        permutationState8.w69 = t338;
        // From the inside out: w80 ^= t338, OR t335 (v8c), XOR t322, OR t330 (w31), then XOR t336.
        // w87 absorbs the result by XOR.
        permutationState8.w87 = (permutationState8.w80 = t336
                ^ (permutationState8.w80 = (permutationState8.w80 = t322 ^ (permutationState8.w80 = (permutationState8.w80 ^= t338) | t335)) | t330)) ^ permutationState8.w87;
        // w53 becomes t306 ^ (t338 & ~v53b). w13 then takes (w53 ^ t303) & ~t330, XOR t337, and w3
        // absorbs it by XOR.
        permutationState8.w3 = (permutationState8.w13 = t337 ^ (permutationState8.w13 = (permutationState8.w13 = (permutationState8.w53 = t306
                ^ (permutationState8.w53 = t338 & ~v53b)) ^ t303) & ~t330)) ^ permutationState8.w3;
        // From the inside out: w10 = t325 ^ (t287 | t296), then w5 ^= w10, AND ~t335, XOR t332, OR
        // t330, XOR t328. w26 is set to the complement of w5 ^ w26.
        permutationState8.w26 = ~(permutationState8.w26 = (permutationState8.w5 = t328
                ^ (permutationState8.w5 = (permutationState8.w5 = (permutationState8.w5 = (permutationState8.w5 = (permutationState8.w10 = t325
                ^ (permutationState8.w10 = t287 | t296)) ^ permutationState8.w5) & ~t335) ^ t332) | t330)) ^ permutationState8.w26);
        // From the inside out: w52 = w120 | t301, AND ~t299, XOR w124, then w131 absorbs it by
        // XOR. t339 reads this w131 next.
        permutationState8.w131 = (permutationState8.w52 = (permutationState8.w52 = (permutationState8.w52 = permutationState8.w120 | t301) & ~t299) ^ permutationState8.w124)
                ^ permutationState8.w131;
        PermutationState permutationState9 = this.state;
        // t339 = w131 ^ w179 becomes the new w179. Most statements in this stage mask a word with
        // t339 or ~t339 and XOR it with a partner set in the t168 or t185 stages.
        int t339 = permutationState9.w131 ^ permutationState9.w179;
        permutationState9.w179 = t339;
        permutationState9.w180 = (permutationState9.w162 = (permutationState9.w162 |= t339) ^ permutationState9.w86) ^ permutationState9.w180;
        int t340 = permutationState9.w135 = (permutationState9.w135 = ~permutationState9.w135 & t339) ^ permutationState9.w22;
        int v8d = permutationState9.w8;
        // v8d is w8 as set by the t51 stage. t341 = ~t340 & v8d, and t342 and t343 use the same
        // v8d as a mask and an OR term.
        int t341 = permutationState9.w135 = ~t340 & v8d;
        int t342 = permutationState9.w139 = (permutationState9.w139 = (permutationState9.w139 &= t339) ^ permutationState9.w137) & ~v8d;
        int t343 = permutationState9.w134 = (permutationState9.w134 &= t339) | v8d;
        permutationState9.w88 = (permutationState9.w150 = (permutationState9.w150 |= t339) ^ permutationState9.w148) ^ permutationState9.w88;
        int t344 = (permutationState9.w40 = ~permutationState9.w40 & t339) ^ permutationState9.w38;
        permutationState9.w40 = t344;
        permutationState9.w58 = ~(permutationState9.w58 = (permutationState9.w139 = t342 ^ t344) ^ permutationState9.w58);
        int t345 = permutationState9.w135 = t341 ^ t344;
        int t346 = permutationState9.w122;
        // w135 ends as the complement of t341 ^ t344 ^ t346, where t346 is w122 and t344 is the
        // new w40.
        permutationState9.w135 = ~(permutationState9.w135 = t345 ^ t346);
        permutationState9.w181 = (permutationState9.w134 = (permutationState9.w141 = (permutationState9.w141 &= t339) ^ permutationState9.w12) ^ t343) ^ permutationState9.w181;
        permutationState9.w182 = (permutationState9.w157 = (permutationState9.w157 &= ~t339) ^ permutationState9.w158) ^ permutationState9.w182;
        // From the inside out: w142 = (~w142 & t339) ^ w37, w8 = w142 & ~v8d, w132 = (~w132 &
        // t339) ^ w140. w8 becomes the XOR of these two, and w183 absorbs w8 by XOR.
        permutationState9.w183 = (permutationState9.w8 = (permutationState9.w8 = (permutationState9.w142 = (permutationState9.w142 = ~permutationState9.w142 & t339) ^ permutationState9.w37)
                & ~v8d) ^ (permutationState9.w132 = (permutationState9.w132 = ~permutationState9.w132 & t339) ^ permutationState9.w140)) ^ permutationState9.w183;
        int t347 = permutationState9.w105 = (permutationState9.w105 = ~t339 & permutationState9.w105) ^ permutationState9.w101;
        int t348 = permutationState9.w120;
        permutationState9.w105 = ~(permutationState9.w105 = t347 ^ t348);
        // w123 is masked with w115 (t160 at this point), XORed with w130, and stored back as t349.
        // w130 and w122 are then rebuilt from t349, t348 (w120) and t346.
        int t349 = (permutationState9.w123 = permutationState9.w115 & permutationState9.w123) ^ permutationState9.w130;
        permutationState9.w123 = t349;
        int t350 = permutationState9.w122 = (permutationState9.w130 = (permutationState9.w130 = ~t348 & t349) ^ permutationState9.w117) & ~t346;
        // From the inside out: w123 = (t349 | t348) ^ w7, w122 = w123 ^ t350, w1 ^= w122. t351 is
        // w1 ^ w184 and becomes the new w184.
        int t351 = (permutationState9.w1 = (permutationState9.w122 = (permutationState9.w123 = (permutationState9.w123 = t349 | t348) ^ permutationState9.w7) ^ t350)
                ^ permutationState9.w1) ^ permutationState9.w184;
        permutationState9.w184 = t351;
        int v78 = permutationState9.w78;
        // v78 is w78, which holds t88. The statements to the end of this stage mask t351 with v78,
        // w81 (t353) and w47 to rebuild w1, w2, w123, w7, w120, w130, w117 and w115.
        permutationState9.w1 = ~t351 & v78;
        int t352 = permutationState9.w2 &= ~t351;
        int t353 = permutationState9.w81;
        int t354 = permutationState9.w2 = t352 ^ t353;
        int v47b = permutationState9.w47;
        permutationState9.w2 = t354 & v47b;
        permutationState9.w123 = ~(permutationState9.w123 = (permutationState9.w123 = (permutationState9.w122 = permutationState9.w46 & t351) & ~v47b) & v78)
                & permutationState9.w67;
        permutationState9.w7 = (permutationState9.w7 = permutationState9.w4 & ~t351) ^ t353;
        // w120 is first set to v47b | t351 so that w130 can read t355 as ~v78 & t355. It is then
        // widened to v78 | t355.
        int t355 = v47b | t351;
        permutationState9.w120 = t355;
        permutationState9.w130 = ~v78 & t355;
        permutationState9.w120 = v78 | t355;
        permutationState9.w117 = ~(permutationState9.w117 = (permutationState9.w117 = ~t351 & t353) ^ permutationState9.w114) & v47b;
        permutationState9.w115 = (permutationState9.w115 = (permutationState9.w115 = (permutationState9.w115 = ~t351 & permutationState9.w113) ^ t353) | v47b)
                ^ permutationState9.w92;
        int v176b = permutationState9.w176;
        PermutationState permutationState10 = this.state;
        // The write uses one alias and the read another, but both are the same object, so w115
        // becomes w176 & ~w115.
        permutationState9.w115 = v176b & ~permutationState10.w115;
        // v184 re-reads t351 from w184. Each later statement combines it with w81, w92, w47, w113,
        // w111 and w176 to rebuild w101, w8, w2, w72, w130, w7, w132, w140 and w92.
        int v184 = permutationState10.w184;
        int t356 = permutationState10.w81;
        int t357 = permutationState10.w101 = v184 | t356;
        int v92 = permutationState10.w92;
        int t358 = t357 ^ v92;
        permutationState10.w101 = t358;
        int v47c = permutationState10.w47;
        int t359 = permutationState10.w8 = (permutationState10.w8 = ~v47c & t358) ^ permutationState10.w7;
        // w2 still holds (w2 & ~t351 ^ w81) & w47 from the previous stage. w2 then absorbs t358,
        // and t360 is that XOR w115; t360 is both stored in w115 and folded into w8 and w56 below.
        int t360 = (permutationState10.w2 = t358 ^ permutationState10.w2) ^ permutationState10.w115;
        permutationState10.w115 = t360;
        int t361 = permutationState10.w46 & ~v184;
        permutationState10.w2 = t361;
        int t362 = permutationState10.w101 = ~v47c & t361;
        int t363 = permutationState10.w122;
        permutationState10.w1 = (permutationState10.w101 = t362 ^ t363) ^ permutationState10.w1;
        int v78b = permutationState10.w78;
        permutationState10.w101 = v78b & t361;
        // From the inside out: w7 = ~v47c & t361, w72 ^= w7, AND w67, XOR w130, then AND ~w35.
        // w130 is read here before it is rewritten two statements below.
        permutationState10.w72 = (permutationState10.w72 = (permutationState10.w72 = (permutationState10.w72 = (permutationState10.w7 = ~v47c & t361)
                ^ permutationState10.w72) & permutationState10.w67) ^ permutationState10.w130) & ~permutationState10.w35;
        permutationState10.w2 = (permutationState10.w2 = t361 ^ v47c) ^ v78b;
        int t364 = permutationState10.w130 = (permutationState10.w130 = v184 | v92) ^ t356;
        int t365 = permutationState10.w7 = v184 | t356;
        int t366 = permutationState10.w111;
        int t367 = permutationState10.w7 = (permutationState10.w7 = t365 ^ t366) & ~v47c;
        int v113 = permutationState10.w113;
        // From the inside out: w132 = v184 | v113, then w132 = t356 ^ w132, then ~w132 & v47c,
        // then XOR v92. t369 masks this with v176c.
        int t368 = permutationState10.w132 = (permutationState10.w132 = ~(permutationState10.w132 = t356 ^ (permutationState10.w132 = v184 | v113))
                & v47c) ^ v92;
        int v176c = permutationState10.w176;
        int t369 = permutationState10.w132 = t368 & v176c;
        permutationState10.w140 = t363 ^ (permutationState10.w140 = ~v47c & v184);
        // w111 is rebuilt as t364 ^ ((~v184 & t366) | v47c), where t366 is w111's previous value.
        // w132 then ends as t369 ^ w111.
        permutationState10.w132 = t369 ^ (permutationState10.w111 = t364 ^ (permutationState10.w111 = (permutationState10.w111 = ~v184 & t366) | v47c));
        int t370 = (permutationState10.w92 = v184 | v92) ^ v113;
        permutationState10.w92 = t370;
        // From the inside out: w7 = t370 ^ t367, AND v176c, then XOR t359. t371 keeps the result
        // and is combined with v51d to rebuild w8 and w7.
        int t371 = (permutationState10.w7 = (permutationState10.w7 = t370 ^ t367) & v176c) ^ t359;
        permutationState10.w7 = t371;
        int v51d = permutationState10.w51;
        // w8 = (t371 & v51d) ^ t360 and w185 absorbs it by XOR. The next statement rebuilds w7 as
        // t360 ^ (t371 | v51d) and XORs that into w56.
        permutationState10.w185 = (permutationState10.w8 = (permutationState10.w8 = t371 & v51d) ^ t360) ^ permutationState10.w185;
        permutationState10.w56 = (permutationState10.w7 = t360 ^ (permutationState10.w7 = t371 | v51d)) ^ permutationState10.w56;
        permutationState10.w117 = ~(permutationState10.w117 = t370 ^ permutationState10.w117) & v176c;
        permutationState10.w92 = v47c | v184;
        // This final write leaves w7 = ~t351. Like every other word left here, it is what the next
        // call reads, so repeated calls chain one result into the next.
        permutationState10.w7 = ~v184;
    }

    /**
     * Keeps the given state by reference through the state-only constructor, so construction
     * behaves the same as with that constructor.
     */
    public StatePermutation(PermutationState state, PermutationTag tag) {
        this(state);
    }
}
