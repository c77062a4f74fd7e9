// Stand-in for okhttputils' StringCallback under its shrunk name com.a.a.a.b.e: a callback whose
// typed parse b(ao,int) gives the answer as text.
package com.a.a.a.b;

import okhttp3.ao;

public abstract class e extends a_2<String> {

    public abstract String b(ao response, int id);
}
