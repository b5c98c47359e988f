/*
 * Stores three callbacks, then hands a LocateSiteJob, built from the response source and this
 * locator, to ca.f_2.d together with the scope i1_2.d.
 */
package welbemex.tordelor.location;

import ca.i1_2;

import app.flow.w0_2;

import nb.b_2$e0;
import nb.b_2$f0;

import s9.k_2;

import app.content.e2_2;

public final class SiteLocator {
    public final r9.l_2<j9.d_2<? super g.f_2>, Object> onSiteFound;
    public final r9.l_2<e2_2, g9.m_2> onError;
    public final r9.l_2<oa.b_2, g9.m_2> onResult;
    public androidx.appcompat.app.d_2 dialog;

    public SiteLocator(
            w0_2 locateSiteApiResponse,
            b_2$e0 transform,
            b_2$f0 transform2,
            LocateSiteResultHandler fragment) {

        i1_2 scope = i1_2.d;
        k_2.e(locateSiteApiResponse, "locateSiteApiResponse");
        this.onSiteFound = transform;
        this.onError = (r9.l_2<e2_2, g9.m_2>) (r9.l_2) transform2;
        this.onResult = fragment;
        // Runs last, so the job, which receives this object, sees all three callback fields
        // already assigned.
        ca.f_2.d(scope, null, null, new LocateSiteJob(locateSiteApiResponse, this, null), 3);
    }
}
