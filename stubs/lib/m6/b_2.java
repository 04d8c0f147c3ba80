// Stand-in for the permission helper's listener: the report, and a rationale with its token.
package m6;

import java.util.List;

public interface b_2 {
    void a(k6.k_2 report);

    void a(List<l6.d_2> requests, k6.l_2 token);
}
