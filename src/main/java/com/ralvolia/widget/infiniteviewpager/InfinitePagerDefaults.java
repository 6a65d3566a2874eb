/*
 * An empty final class with no members.
 */
package com.ralvolia.widget.infiniteviewpager;

final public class InfinitePagerDefaults {

}
