package com.briviza.lightweight.utils;

/**
 * Declares no members, so it carries no state or behaviour.
 */
public final class Preferences$$ExternalSyntheticBackport0 {
}
