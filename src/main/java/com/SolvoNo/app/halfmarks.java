package com.SolvoNo.app;

/** A module of the app that the code names only as a field type. */
public class halfmarks {
}
