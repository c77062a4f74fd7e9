/*
 * Declares an empty package-private class with no fields or methods.
 */
package cn.jalmerel.hexinli.counselor.utils;

class Reserved {
}
