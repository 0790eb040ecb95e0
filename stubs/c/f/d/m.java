// Stand-in for the offerwall ad SDK's manager that the fragment flags on resume.
package c.f.d;

public class m {
    // Set to TRUE when the host resumes.
    public Boolean k_3;
}
