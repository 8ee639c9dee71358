/*
 * Adds nothing to CommonProxy, so on this side both proxy calls do nothing.
 */
package com.example.additionalpackets.proxy;

public class ServerProxy extends CommonProxy {
}
