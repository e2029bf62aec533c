/*
 * Declares an empty class with no members or behaviour.
 */
package com.alvolor.korean.ui.more;

public class test {

}
