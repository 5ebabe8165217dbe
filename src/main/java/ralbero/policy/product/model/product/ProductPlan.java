/*
 * JPA entity for a versioned product plan that owns its item-kind rows; saving or deleting a plan
 * cascades to each ProductPlanItemKind in its list.
 */
package ralbero.policy.product.model.product;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import org.hibernate.annotations.GenericGenerator;

import lombok.Getter;
import lombok.Setter;

@Entity
@Getter
@Setter
public class ProductPlan {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;
    private String planCode;
    private String planName;
    private String planVersion;
    private String productCode;
    private String validFlag;
    private Date publishDate;
    /**
     * Starts false so new plans match the isDelete filter that the ProductPlanRepos finders take.
     */
    private Boolean isDelete = false;
    /**
     * Unidirectional one-to-many: the foreign key product_plan_id lives in ProductPlanItemKind's
     * table, and the list starts empty so callers can add items without a null check.
     */
    @OneToMany(cascade = CascadeType.ALL)
    @JoinColumn(name = "product_plan_id")
    private List<ProductPlanItemKind> productPlanItemKindList = new ArrayList<>();
}
