/*
 * Repository for plan-rate links keyed by UUID string, with lookups by id or plan code and a bulk
 * delete per plan code.
 */
package ralbero.policy.product.repository.product;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.rate.PolicyProductPlanRateValue;

public interface PolicyProductPlanRateValueDao extends JpaRepository<PolicyProductPlanRateValue, String> {

    PolicyProductPlanRateValue findById(String id);

    /**
     * Derived deletes load the matching rows and remove them one by one, and need a running
     * transaction.
     */
    void deleteByPlanCode(String planCode);

    List<PolicyProductPlanRateValue> findByPlanCode(String planCode);
}
