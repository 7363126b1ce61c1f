/*
 * Holds one constant byte array, produced by decoding an embedded Base64 text with Android's
 * android.util.Base64 decoder when the class is first initialized, so other code reads the bytes
 * from a static field instead of loading them from a file or resource.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe.crypto;

import android.util.Base64;

/**
 * Carries no instance state: the decode runs once, in the static initializer, the first time the
 * class is initialized, and every caller of the field then gets the same array object, so a change
 * made through one reference is seen through all others. The concatenated pieces form a single
 * String before decode sees them. Base64.DEFAULT selects the standard alphabet with padding. If
 * the decoder rejects the text, it throws IllegalArgumentException during class initialization,
 * which surfaces as ExceptionInInitializerError on first access, and later accesses to the class
 * fail with NoClassDefFoundError.
 */
public class AdobeConfig {
    // PKCS#12 keystore bytes: a test key for the AccessEnabler stand-in (supply the real keystore)
    public static final byte[] P12 = Base64.decode(
            "MIIKGgIBAzCCCcQGCSqGSIb3DQEHAaCCCbUEggmxMIIJrTCCBaQGCSqGSIb3DQEHAaCCBZUEggWRMIIFjTCCBYkGCyqGSIb3" +
            "DQEMCgECoIIFMDCCBSwwZgYJKoZIhvcNAQUNMFkwOAYJKoZIhvcNAQUMMCsEFO6OZh/jEwaNqRX3nUNDp2VAQXJwAgInEAIB" +
            "IDAMBggqhkiG9w0CCQUAMB0GCWCGSAFlAwQBKgQQeUHXjDTHhnMfTkv+kL+MbgSCBMBbiD8xKTgJP7wS+jU4lTPvvmO0PRyD" +
            "9S0g/yefMSNM0u/Hcmhfnqp9lK91GHLpxiR5BXdp4oHw0E5Ppn3W93e4PqVSryobRKDOl4hgnpnv04ZtMl7ejSNySDLTV+9z" +
            "Yf9fXST5KdCIH0WTtw2LMr3dNCJaaB9AeOc/o6tkt1y2G3k+PBFeMyD8bguFXV8oSsW+NuC8KZdgzcFNB3G1ke4k10HUO+Gx" +
            "l/tG+gU9uc3oio7xFDfx9Ooelx0KRSzAO9LOG3Q2pzOJ0l0GyiaXwiSf5kJSyxiZ2r+Dym5pT16QzU2cM/4J77LIsrHuIOU7" +
            "THsBsAxjSMK/43TYYIFa8/HWEoodFnX+JVb2gJuMRqU285bBLNMjOHaS1LDfM0J4Y2wR0WkETCNwP5MaVWvDOjyIZJeA256H" +
            "e6CBYIvGRpr6eh+NHU3rnDsK94RMJeCxXyXX8lWcOuBYr8Y9pyy5kM0Ve7wFZ5s7RMAvBFYoxs0/4Q7QJP/xJRv6me8ClTNu" +
            "3opTSuO5myWffZvNygTcF6ZBCVrw3UJdWJWrTdeicO3HHQXpaJQlr26Ip0OV6TMR9ctMwSOZVJGHaZA7vR3+ok2FmoZVhiF+" +
            "f6WV1c31rp58Pi2oE1C742LKEPHJQg1XroRyEUvYnseCqPUAZvKdHykMziN1Hl3CAxkNm0j8RgYrWANKeO2RxOzhfgz4gZvl" +
            "d78nclFDC+H2rHUiap++ix709/AGTJpnVntSUBDhbVE33Trshquq/k1dobrzyNfK22zS/8ZRa3c40wiTWcFJxuxroaaO9LmI" +
            "nQHQ3AI4OLnVUhgwDYalms00mYSCHFohfA9qOPzy4wnYILIQtbMTr1afF5VO6+4KW0k+5YZ6bGuTwnCAD5iEVm0JmJXsUGJ6" +
            "08xdHaoSzNtIzML130GwziWTStbX7DOTV8PhBD7u8Et5JeEB7lTCeZJXt4fafFAxseFuIXOOiu5BH0FXNj7cRT10A74nGt7y" +
            "BXbrUDQ1zK27/6de/ApgoMk6jONMaBH7iictHiIY2bJEp0jTS39jlhvPvLyda92qy7LMWp5nicj1d1zI+oG2pjr1YF6iPuEz" +
            "sUggL34RA0/TC8LIbBj/wma0OTPik9U0Jybm/7HE/PIf0VE+Jakc1SyA72887FjJB+bSUNooW3UU8/IWXS3kOm/ZslnetyL7" +
            "fmNQ1rWejTYH4eX/XwGHjIXXUmskIqKnqxH1qEe4VI2OS9b4X5xXoiuR0iSoUFOS5CnSCT+lWSKrnH499bSCF3WYKKBWPdw8" +
            "ZSZezKOiAI7y6W+oDJ46UuAxxrtuOmC1uzyF0DFnPNoXT6WBfYgwm0rvOs1KgQD3iCauS8ZQ+PeP706eePVnhSpEK0fY4l12" +
            "6ct9WGdMgwepe03hEy7gTZcYmm2ELXPc0Kg2P04EOhJLftpydGcylrOX+tQa/xAixBXJfY60k4WUAmnlP3GG6kyyIwHC+SUz" +
            "/w/0e41co2lIR9IroTBkavNx3oUtmi1unkRJO15NPHr/RRjw+AwGdV/tTzwF+woVzn2zNod1KKVDpQ225rIirz7su3oibCxV" +
            "Yp1ktve1HjVBildzTbntYX6bNxAJkIw8QgB+97ZkZgFAfwtgX7XfQF8rMUYwIQYJKoZIhvcNAQkUMRQeEgByAGUAcQB1AGUA" +
            "cwB0AG8AcjAhBgkqhkiG9w0BCRUxFAQSVGltZSAxNzk3NDcyNDMzNTE5MIIEAQYJKoZIhvcNAQcGoIID8jCCA+4CAQAwggPn" +
            "BgkqhkiG9w0BBwEwZgYJKoZIhvcNAQUNMFkwOAYJKoZIhvcNAQUMMCsEFDTnsiiKj52GImalCc2shX3GI2XmAgInEAIBIDAM" +
            "BggqhkiG9w0CCQUAMB0GCWCGSAFlAwQBKgQQJK5QZ3a09T3FdlSCASaJw4CCA3DhDA+T6gKKR2TxRExQ+Xiuv1YjmoqAkCEX" +
            "JKZ3hlWpObl6kdyUviMVqKxc760vAlYmuHgpcauoXWfLS2pgsbkNYGXQhzD+NaCgRk0bEh2/SSlJ10AETgkNnJ3r9ONRRid7" +
            "HOp3cCWXloz22fV386VWblYx86rLE1NI5bolCaHAaaT8h5A8HvY5N8Jn1Er+BDQkf47C+FuGch9sj21/XX2bqyeMEv59hkwO" +
            "2jWMgjFCwIiQq7d1yRtyC/PNAR/ggKw2wYTfG1qJLLHWcy0h/b1hwsq/kqPt6llQpCQtkBIFtbM7Ljdj6uFkJg/Banx9k9Fj" +
            "tfmJpa56OjpDNH8Dn09vJCptUpthpUllHJp2+6wif8DMkTxVsCDuayDIBiqQT8IJoja7Q3SByoAYUuEyRmWRzWjiBS7QL+rQ" +
            "LMlg2Lcdd3lPrMgx813qfjNOex3R2NgvVhk8aya2r2tr5M6/LdjMTajp8/9luDF94KNizcy572ruoOkYmoMUezZUR96lHTfS" +
            "V+atymo013uxntg/SHWboAFp/FwRNFRAxJISQyD6gskoLOHhJQUoBh8pzwwD8dzZllL64mw05dabqxmgaOlTpB5zYCo1dNG4" +
            "W9R9NRNzYT7K/2Jd9YIqWlXLE8MFRBGCTLrZcp2ypdXhtFII+8LJlEY/41LYw3kQ678u/7Q6b128JFLFP4k7voas/ab2xo7d" +
            "HysOm0D7qGSAhSrX6P5O3UJXPlvwN7KmJzQOMVNNUitQRLQSIhpdCvFY/vXJUkQ507d/i01m1aOi/n8tTDa9EbSBLri0ofwF" +
            "CuxJbRNANIRasz9gdHipIt9rDA6ClT0ON9tyA4jn7zpaGdf0ZpdhOLt7P+QrxfgQsK/VsYw3+qEhXfvGq/njLbR2ap6DM6VH" +
            "kgTSCAiiMVqOSp2c8aigL3Nmnd5nzZ77zCbUUK6lgr20YvLeUNLgxNkQkUGwQ2G+Wp4boM5PAL1PCDr1UryPMO8JjIW0SHkQ" +
            "rljr7tLl3brNXmfE7015zKRSwmOiVmE98cX2wbyO/sLHboUtEiO4ut4HkZOnHDlH+5SlYiIiDevv+KMZ+/B1xyXVYr2pTy+Z" +
            "yTmVXQQYI9OKfzfHQHzzYvXYdyGSGYGR5mjBN6/U1VtwjhzGF9KZIUnjkaqVMM03aFN1TrJvmI6vRX4WO4icME0wMTANBglg" +
            "hkgBZQMEAgEFAAQgC/oDq1D0OC+cs3gZDajSloKZoH+qMcN7MfphL2FOcAwEFIYaIQ2cV7+118Sz8CYAUV+oL4qaAgInEA==", Base64.DEFAULT);
}
