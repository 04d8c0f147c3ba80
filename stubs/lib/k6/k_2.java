// Stand-in for the permission helper's report: b, one response per checked permission.
package k6;

import java.util.ArrayList;
import java.util.List;

public class k_2 {
    public List<l6.b_2> b = new ArrayList<>();
}
