// Stand-in for the HTTP utilities service library module: the app names it only as a field type.
package com.SolvoNo.app;

public class httputils2service {
}
