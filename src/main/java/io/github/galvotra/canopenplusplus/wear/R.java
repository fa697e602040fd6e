package io.github.galvotra.canopenplusplus.wear;

public final class R {
    private R() {}

    public static final class style {
        private style() {}
        public static int Theme_CanopenWear = 0x7f090008;
    }
}
