package com.lorsaria.photorecovery.datalayers.model;

/**
 * Answer of the consent server to a posted selection.
 */
public class ConsentResponse {
}
