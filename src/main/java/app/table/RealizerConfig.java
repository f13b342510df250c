package app.table;

import b.d.*;
import b.d.a.I;

/**
 * A named node configuration of a {@link ConfigRegistry}: seventeen parts, each null when the
 * configuration has none of that type.
 */
final class RealizerConfig {

    final String name;

    aR realizerA;
    fh realizerB;
    bO realizerC;
    en realizerD;
    dR realizerE;
    in realizerF;
    kF realizerG;
    hE realizerH;
    fc realizerI;
    dc realizerJ;
    f1 realizerK;
    I realizerL;
    dz realizerM;
    bu realizerN;
    fS realizerO;
    iE realizerP;
    go realizerQ;

    RealizerConfig(String name) {
        this.name = name;
    }
}
