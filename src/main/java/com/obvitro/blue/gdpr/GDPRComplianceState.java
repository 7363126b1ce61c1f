/*
 * Exposes one boolean saying whether GDPR compliance handling applies.
 */
package com.obvitro.blue.gdpr;

public interface GDPRComplianceState {
    boolean isGDPRCompliant();
}
