/*
 * Plain JUnit tests with no Robolectric runner, covering AmountFormatter's parsing, formatting,
 * masking and checks, and the AES and DES round trips; each test stands alone and keeps no shared
 * state.
 */
package com.dortavia.invest.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FormatRulesTest {

    @Test
    public void amountsAreParsedAndShownGroupedWithTwoDecimals() {
        // The grouping comma is removed before parsing, and both text that cannot be parsed and
        // null give 0.
        assertEquals(1234.5, AmountFormatter.toDouble("1,234.5"), 0);
        assertEquals(0, AmountFormatter.toDouble("abc"), 0);
        assertEquals(0, AmountFormatter.toDouble(null), 0);
        assertEquals("1,234.50", AmountFormatter.formatAmount(1234.5));
        // Text that cannot be parsed is formatted as zero, not rejected.
        assertEquals("0.00", AmountFormatter.formatAmount("x"));
    }

    @Test
    public void namesPhonesIdsAndCardsAreMasked() {
        // Only the first character of a name is kept; here each of the other two is shown as a
        // star.
        assertEquals("张**", AmountFormatter.maskName("张三丰"));
        assertEquals("138****5678", AmountFormatter.maskPhoneNo("13812345678"));
        // An 18-digit id keeps its first 3 and last 4 digits, so 11 stars replace the rest; the
        // 19-digit card at 494 keeps 4 and 4, also with 11 stars.
        assertEquals("110***********1234", AmountFormatter.maskIdCard("110101199001011234"));
        assertEquals("6222***********0123", AmountFormatter.maskBankCard("6222021234567890123"));
        assertEquals("", AmountFormatter.mask(3, 4, null));
    }

    @Test
    public void amountsAndPhonesAreValidated() {
        assertTrue(AmountFormatter.isValidAmount("100.25"));
        assertTrue(AmountFormatter.isValidAmount("1,000.00"));
        assertFalse(AmountFormatter.isValidAmount("12a"));
        assertFalse(AmountFormatter.isValidAmount(""));
        // A phone number starting with 2 fails, and so does one of 10 digits.
        assertTrue(AmountFormatter.isPhoneNumber("13800000000"));
        assertFalse(AmountFormatter.isPhoneNumber("23800000000"));
        assertFalse(AmountFormatter.isPhoneNumber("1380000000"));
        // The escape is a surrogate pair for one emoji, which must count even after a normal
        // character.
        assertTrue(AmountFormatter.containsEmoji("好\uD83D\uDE00"));
        assertFalse(AmountFormatter.containsEmoji("好的"));
    }

    @Test
    public void aesRoundTripsUnderTheSameKeyOnly() {
        String key = AesCrypto.randomString();
        String cipher = AesCrypto.encrypt("{\"userid\":\"1001\"}", key);
        assertNotEquals("{\"userid\":\"1001\"}", cipher);
        assertEquals("{\"userid\":\"1001\"}", AesCrypto.decrypt(cipher, key));
        // Decrypting with a different random key must not give back the plain text; the test does
        // not expect it to throw.
        assertNotEquals("{\"userid\":\"1001\"}", AesCrypto.decrypt(cipher, AesCrypto.randomString()));
        // a key that is not 128 characters is refused, not passed over as plain text
        assertThrows(IllegalStateException.class, () -> AesCrypto.encrypt("plain", "short"));
    }

    @Test
    public void desRoundTrips() throws Exception {
        // The same key string is used to encrypt and to decrypt.
        String cipher = DesCrypto.encryptDes("{\"Id\":\"1001\"}", "YOUR_KEY_HERE_16");
        assertEquals("{\"Id\":\"1001\"}", DesCrypto.decryptDes(cipher, "YOUR_KEY_HERE_16"));
    }
}
