/*
 * Declares an empty class with no members.
 */
package com.dortavex.userrecycle.net;

public class MachineErrorCodeTable {
}
