package com.daltalix.fhrinstruments.fragment;

/* package-private */ class PlaceholderHolder {
}
