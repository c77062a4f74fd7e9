/*
 * Checks StringUtils rules: letters and digits pass but a space fails, 11 phone digits pass but 10
 * fail, and the text "null" counts as empty.
 */
package cn.jalmerel.hexinli.counselor.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {
    @Test
    public void loginAndRegisterInputRules() {
        assertTrue(StringUtils.isAlphanumeric("abc123"));
        assertFalse(StringUtils.isAlphanumeric("abc 123"));
        // This is 21 letters and digits, so only its length can make it fail.
        assertFalse(StringUtils.isAlphanumeric("a23456789012345678901"));
        assertTrue(StringUtils.isPhoneNumber("13800138000"));
        assertFalse(StringUtils.isPhoneNumber("1380013800"));
        assertTrue(StringUtils.isEmptyString("null"));
    }
}
